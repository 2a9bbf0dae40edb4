package tutorialscreen

import android.content.Context
import androidx.annotation.LayoutRes
import app.core.CardsView
import app.analytics.EventSink
import app.carsharing.support.hide
import app.maintenance.viewBinding
import app.tabs.TabConfigurator
import app.tutorial2.TutorialPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.DialogTutorialBinding
import pl.calnenex.carsharing.ui.base.BaseFragment
import pl.express.traficar.R

/**
 * The tutorial as a full screen: the tutorial pages in a pager with their tab dots; the hide and
 * action buttons close the screen. Injection gives it only the analytics manager.
 */
class TutorialFragment : BaseFragment() {

    @Inject
    lateinit var analyticsManager: EventSink

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected through the fragment's component on the first attach only.
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as CardsView).injectTutorialFragment(this)
        }
    }

    override val layoutId: Int
        @LayoutRes get() = R.layout.dialog_tutorial

    private val binding by viewBinding(DialogTutorialBinding::bind)

    override fun setupViews() {
        analyticsManager.trackScreenView()
        hide(binding.header.header)
        binding.pager.adapter = TutorialPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(binding.tabLayout, binding.pager, TabConfigurator()).attach()
    }

    override fun setupListeners() {
        binding.hideButton.setOnClickListener { close() }
        binding.actionButton.setOnClickListener {
            analyticsManager.trackDismiss()
            close()
        }
    }

    private fun close() {
        parentFragmentManager.popBackStack()
    }
}
