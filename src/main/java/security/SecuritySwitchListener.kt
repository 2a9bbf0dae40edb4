/*
 * Reacts to taps on the two-factor switch by comparing its new position with the presenter's
 * stored state to decide which dialog to show.
 */
package security

import android.view.View
import app.maintenance.DialogHost
import app.ui.binding.FragmentSecurityBinding
import pl.express.traficar.R

class SecuritySwitchListener(
    private val fragment: SecurityFragment,
    private val binding: FragmentSecurityBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The switch has already toggled when onClick runs, so this is the position the user asked
        // for.
        val checked = binding.security2FASwitch.isChecked
        with(fragment.presenter) {
            analyticsSecurityManager.trackTwoFactorSwitchClicked()
            if (!loaded) {
                // State not loaded yet: restore the switch and report an error
                updateSubtitle()
                view?.let { DialogHost.showErrorDialog(it, R.string.error, R.string.error_internal_server_description) }
            } else if (checked && !twoFactorEnabled) {
                router?.showActivateTwoFactorDialog()
            } else if (!checked && twoFactorEnabled) {
                router?.showRemoveTwoFactorDialog()
            }
        }
    }
}
