/*
 * Drives the security settings screen, which has a two-factor switch and a devices row. setupViews
 * hands the fragment to the injected presenter as both view and router, then wires the click
 * listeners that reach back through presenter.view and presenter.router. On each resume it
 * subscribes to the profile and the two-factor status; their callbacks write the presenter's
 * loaded and twoFactorEnabled flags and call updateSubtitle, which writes back through setSubtitle
 * and setSwitchChecked. The switch listener opens one of two confirmation dialogs, whose button
 * and dismiss listeners call into the presenter and the navigation methods here.
 */
package security

import androidx.appcompat.app.AlertDialog
import app.maintenance.BaseNavigationActivity
import app.maintenance.fragmentBinding
import app.phoneverification.TwoFactorCodeFragment
import app.ui.binding.FragmentSecurityBinding
import devicesettings.DevicesFragment
import javax.inject.Inject
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo
import verification.DeviceVerificationFragment

class SecurityFragment : BaseBindingFragment(), SecurityNavigator, SecurityView {

    /**
     * Every listener in this package reaches the presenter through this field, so reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SecurityPresenter
    private val layoutId = R.layout.fragment_security
    private val binding by fragmentBinding(FragmentSecurityBinding::bind)

    override fun getLayoutId(): Int { return layoutId }

    override fun setupViews() {
        // Presenter
        presenter.setView(this)
        // Until the router is set, the listeners' router?. calls are skipped, so this must come
        // before any tap can arrive.
        presenter.setRouter(this)
        // Inside with(binding), this refers to the binding, which the switch listener uses to read
        // the switch's position after a tap.
        with(binding) {
            // Switch listener
            security2FASwitch.setOnClickListener(SecuritySwitchListener(
                this@SecurityFragment, this)
            )
            // Devices section click listener
            securityDevices.setOnClickListener(DevicesClickListener(this@SecurityFragment))
        }
    }

    override fun detachPresenter() {
        presenter.detachView()
    }

    override fun destroyPresenter() {
        presenter.disposeAll()
    }

    companion object {}

    /**
     * Shown when the switch is turned off while two-factor is on. Cancel and dismiss resync the
     * switch, and remove opens the code screen in removal mode.
     */
    override fun showRemoveTwoFactorDialog() {
        AlertDialog.Builder(requireContext(), R.style.DialogBlackText)
            .setTitle(R.string.security_2FA_popup_title)
            .setMessage(getString(R.string.security_2FA_remove_popup_subtitle))
        .setNegativeButton(R.string.cancel, RemoveCancelListener(this))
        .setPositiveButton(R.string.remove, RemoveConfirmListener(this))
        .setOnDismissListener(RemoveDismissListener(this))
        .show()
    }

    /**
     * Shown when the switch is turned on while two-factor is off. Its positive button is the only
     * path here toward enabling it.
     */
    override fun showActivateTwoFactorDialog() {
        AlertDialog.Builder(requireContext(), R.style.DialogBlackText)
            .setTitle(R.string.security_2FA_popup_title)
            .setMessage(getString(R.string.security_2FA_popup_subtitle))
            .setNegativeButton(R.string.cancel, ActivateCancelListener(this))
            .setPositiveButton(R.string.active, ActivateConfirmListener(this))
            .setOnDismissListener(ActivateDismissListener(this)).show()
    }

    /**
     * isRemoving is passed on as isRemoveFlow: it is true from the remove dialog and false from
     * the activate dialog. The cast throws ClassCastException unless the host is a
     * SettingsActivity, while the other navigation methods need only a BaseNavigationActivity.
     */
    override fun openSecuritySettings(isRemoving: Boolean) {
        val settingsActivity = activity as SettingsActivity
        settingsActivity.showScreen(
            TwoFactorCodeFragment.newInstance(isRemoveFlow = isRemoving),
            getString(R.string.empty_string)
        )
    }

    override fun openDeviceVerification() {
        // Reached from the activate dialog when the profile does not report the device as
        // verified.
        val settingsActivity = activity as BaseNavigationActivity
        settingsActivity.showScreen(
            DeviceVerificationFragment.newInstance(false, true),
            getString(R.string.empty_string)
        )
    }

    override fun openDevicesSecurity() {
        val settingsActivity = activity as BaseNavigationActivity
        settingsActivity.showScreen(
            DevicesFragment.newInstance(),
            getString(R.string.devices_security_label)
        )
    }

    /**
     * Receives one of the two subtitle strings chosen by updateSubtitle.
     */
    override fun setSubtitle(text: String) {
        binding.security2FASubtitle.text = text
    }

    /**
     * Both subscriptions are made again on every resume. The presenter flags start false, so until
     * the profile callback succeeds, the switch shows off and a tap brings the error dialog.
     */
    override fun onResume() {
        super.onResume()
        // Subscriptions go into disposables, so they are disposed together with the
        // presenter's other work.
        with(presenter) {
            // The callbacks name their argument (the phone, a failure): a lambda without one would
            // be typed to take Nothing here and fail on the value it is given.
            accountLogic.observeProfile(view, { _: Any? ->
                loaded = true
                // Success marks the state as loaded, which the switch listener requires before it
                // opens any dialog.
                updateSubtitle()
            }, { _: Any? ->
                loaded = false
                // A failure clears loaded even after an earlier success, so later switch taps show
                // the error dialog instead of a confirmation.
                updateSubtitle()
            }).addTo(disposables)
            // Its callback refreshes the subtitle and switch as the account's second factor
            // stands (GET user/mfa).
            accountLogic.checkTwoFactor(view) { twoFactorEnabled = it; updateSubtitle() }.addTo(disposables)
        }
    }

    /**
     * Setting isChecked from code does not fire the switch's OnClickListener, so resyncing never
     * reopens a dialog.
     */
    override fun setSwitchChecked(checked: Boolean) {
        binding.security2FASwitch.isChecked = checked
    }
}
