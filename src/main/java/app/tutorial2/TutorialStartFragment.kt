/*
 * Shows the intro tutorial page, with a title and a description given as string resource ids.
 * newInstance stores both ids in the arguments, and readArguments puts the texts into the binding.
 * The other setup hooks are empty.
 */
package app.tutorial2

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.maintenance.viewBinding
import app.ui.binding.FragmentTutorialStartBinding
import pl.express.traficar.R

class TutorialStartFragment : BaseTutorialStartFragment() {
    override val layoutId: Int
        @LayoutRes get() = R.layout.fragment_tutorial_start

    private val binding by viewBinding(FragmentTutorialStartBinding::bind)

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun readArguments() {
        // Without arguments the texts stay as laid out. A missing key reads as 0, which getString
        // cannot resolve.
        arguments?.let {
            val title = it.getInt(TITLE)
            val description = it.getInt(DESCRIPTION)

            binding.tutorialTitle.text = getString(title)
            // getText keeps styled spans in the description.
            binding.tutorialSubtitle.text = getText(description)
        }
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"

        fun newInstance(@StringRes title: Int, @StringRes description: Int) =
                TutorialStartFragment().apply {
                    arguments = bundleOf(
                            TITLE to title,
                            DESCRIPTION to description
                    )
                }
    }

}
