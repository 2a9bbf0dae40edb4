/*
 * Shows an information screen built from a SolveToInfoConfiguration stored in the arguments under
 * "CONFIGURATION". newInstance stores that configuration and the two click callbacks. setupViews
 * links the presenter, sets up the buttons, then fills the screen through the ScanView methods.
 * onResume sets the toolbar title for screens that are not tutorials.
 */
package app.proinfo

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.BaseRouter
import app.maintenance.viewBinding
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.pro.SolveToInfoConfiguration
import pl.calnenex.carsharing.databinding.FragmentProInfoBinding
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.express.traficar.R

class ProInfoFragment :
    BaseFragment(), ScanView, BaseRouter {

    @Inject
    lateinit var presenter: ProInfoPresenter

    override val layoutId = R.layout.fragment_pro_info

    val binding by viewBinding(FragmentProInfoBinding::bind)

    /**
     * Both callbacks do nothing unless newInstance sets them. They live in fields, not in the
     * arguments bundle.
     */
    private var onPrimaryClick: () -> Unit = {}
    private var onGreyClick: () -> Unit = {}

    override fun setupViews() {
        presenter.view = this
        presenter.router = this

        (arguments?.get("CONFIGURATION") as? SolveToInfoConfiguration)
            ?.let { configuration ->
                configuration.primaryButtonLabel?.let { label ->
                    binding.okButton.apply {
                        text = label
                        setOnClickListener { onPrimaryClicked() }
                        show()
                    }
                }
                // The grey button is hidden when it has no label, and also when there is no
                // configuration. The ok button is only ever shown here, never hidden.
                if (configuration.greyButtonLabel != null) {
                    binding.greyButton.apply {
                        text = configuration.greyButtonLabel
                        setOnClickListener { onGreyClicked() }
                        show()
                    }
                } else {
                    binding.greyButton.hide()
                }

                // This runs after the buttons are set up because showError hides both buttons when
                // activeRentalInfo is present. Running it earlier would let the buttons be shown
                // again.
                setupScanView(configuration)
            } ?: binding.greyButton.hide()
    }

    private fun setupScanView(config: SolveToInfoConfiguration) {
        // presenter.view was set to this fragment at the start of setupViews, so these safe calls
        // reach this fragment's own overrides.
        with(presenter.view) {
            this?.showMessage(
                config.imageRes,
                config.headerRes,
                config.titleRes,
                config.subTitleRes
            )
            // The relocation tutorial info is visible only when isTutorial and isRelocation are
            // both true.
            this?.setScanEnabled(config.isTutorial && config.isRelocation)
            // This runs after showMessage and decides subtitle visibility. For example, if
            // isTutorial is false and subTitleRes is null, the subtitle is hidden and then shown
            // again with its layout text.
            this?.setLoading(!config.isTutorial)

            config.activeRentalInfo?.let {
                this?.showError()
                this?.showTab(it)
            }
        }
    }

    override fun showMessage(
        @DrawableRes iconRes: Int,
        @StringRes header: Int?,
        @StringRes text: Int,
        @StringRes subText: Int?
    ) {

        // The let block returns true only when header is non-null, so the header is hidden only
        // when no resource is given.
        if (header?.let { binding.header.text = getString(it); true } == null) {
            binding.header.hide()
        }

        binding.title.text = getString(text)

        if (subText?.let { binding.subtitle.text = getString(it); true } == null) {
            binding.subtitle.hide()
        }

        binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))
    }

    override fun showError() {
        with(binding) {
            okButton.hide()
            greyButton.hide()
        }
    }

    override fun setScanEnabled(enabled: Boolean) {
        with(binding) {
            proRelocationTutorialInfo.isVisible = enabled
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.subtitle.isVisible = loading
    }

    override fun onResume() {
        super.onResume()
        (arguments?.get("CONFIGURATION") as? SolveToInfoConfiguration)
            ?.let { config ->
                if (!config.isTutorial)
                    (activity as? ProActivity)?.setToolbarTitle(
                        getString(R.string.pro_header_title)
                    )
            }
    }

    override fun showTab(tabId: Int) {
        binding.warningInfo.show()
        binding.warningInfo.text = getString(tabId)
    }

    override fun startPresenter() {
        presenter.start()
    }

    override fun stopPresenter() {
        presenter.stop()
    }

    fun onPrimaryClicked() {
        onPrimaryClick.invoke()
    }

    fun onGreyClicked() {
        onGreyClick.invoke()
    }

    companion object {
        fun newInstance(
            configuration: SolveToInfoConfiguration,
            onPrimaryClick: (() -> Unit)? = null,
            onNegativeClick: (() -> Unit)? = null
        ) = ProInfoFragment()
            .apply {
                // This key must match the key read in setupViews and onResume.
                arguments = bundleOf("CONFIGURATION" to configuration)
                this.onPrimaryClick = onPrimaryClick ?: {}
                onGreyClick = onNegativeClick ?: {}
            }
    }
}
