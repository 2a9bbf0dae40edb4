/*
 * Dialog fragment showing the refueling tutorial as a swipeable pager with a tab indicator; its
 * buttons forward to the injected TutorialPresenter, and the view is wired once the base class
 * reports content ready.
 */
package app.tutorial

import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.DialogTutorialBinding
import pl.express.traficar.R
import presentation.TutorialPresenter
import app.carsharing.support.hide

class TutorialDialogFragment : HiltPricingFragmentBase() {
    @Inject
    lateinit var presenter: TutorialPresenter

    override val layoutId = R.layout.dialog_tutorial
    val binding by viewBinding(DialogTutorialBinding::bind)

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    override fun onInit() {}

    override fun isCancelableOnTouch() = true

    override fun onContentReady() {
        setupView()
    }

    override fun onRelease() {}

    private fun setupView() {
        with(binding) {
            hide(header.header)
            hideButton.setOnClickListener {
                presenter.hideTutorial()
                // The presenter is told to hide the tutorial before the dialog closes.
                dismiss()
            }
            actionButton.setOnClickListener {
                presenter.nextStep()
                // Visibility is checked against the pager item that is current right after
                // nextStep returns.
                presenter.checkActionButtonVisibility(binding.pager.currentItem)
            }

            // Pages are child fragments bound to the view lifecycle, so they go away with this
            // dialog's view.
            pager.adapter = TutorialPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            // The tab configurator is empty, so tabs carry no text or icon and only mark the page;
            // attach needs the adapter set on the line above.
            TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()
        }
    }

    companion object
}
