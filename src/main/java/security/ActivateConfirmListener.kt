/*
 * Handles the activate dialog's confirm button. It sends the user to the code screen to add a
 * second factor, or to device verification when the profile does not mark the device verified.
 */
package security

import android.content.DialogInterface

class ActivateConfirmListener(private val fragment: SecurityFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        with(fragment.presenter) {
            // Two-factor authentication can only be enabled on a verified device
            val deviceVerified = accountLogic.getUserState()?.userDetails?.deviceVerified == true
            if (deviceVerified) {
                analyticsSecurityManager.trackTwoFactorConfirmed()
                // false selects the add flow rather than removal.
                router?.openSecuritySettings(false)
            } else {
                router?.openDeviceVerification()
            }
        }
    }
}
