/*
 * Shows a tutorial page with an image, a title and a description, each given as a resource id.
 * newInstance stores the ids in the fragment arguments under private keys. readArguments reads
 * them back and fills the binding; the other setup hooks do nothing.
 */
package app.tutorial2

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import app.maintenance.viewBinding
import app.ui.binding.FragmentTutorialInfoBinding
import com.bumptech.glide.Glide
import pl.express.traficar.R

class TutorialInfoFragment : BaseTutorialInfoFragment() {
    override val layoutId: Int
        @LayoutRes get() = R.layout.fragment_tutorial_info

    private val binding by viewBinding(FragmentTutorialInfoBinding::bind)

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun readArguments() {
        // With no arguments nothing is bound. A missing key reads as 0, which is not a valid
        // resource id, so the lookups below would fail.
        arguments?.let {
            val imageResId = it.getInt(IMAGE_RES_ID)
            val title = it.getInt(TITLE)
            val description = it.getInt(DESCRIPTION)

            Glide.with(requireContext()).load(ContextCompat.getDrawable(requireContext(), imageResId)).into(binding.hotspotInfoImage)
            binding.hotspotInfoTitle.text = getString(title)
            // getText keeps any styling in the description, unlike the getString used for the
            // title.
            binding.hotspotInfoSubtitle.text = getText(description)
        }
    }

    companion object {
        private const val IMAGE_RES_ID = "IMAGE_RES_ID"
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"
        fun newInstance(@DrawableRes imageResId: Int, @StringRes title: Int, @StringRes description: Int) =
                TutorialInfoFragment().apply {
                    arguments = bundleOf(
                            IMAGE_RES_ID to imageResId,
                            TITLE to title,
                            DESCRIPTION to description
                    )
                }
    }
}
