/*
 * Handles the remove dialog's confirm button by recording confirmation and opening the code screen
 * in removal mode, with no device check.
 */
package security

import android.content.DialogInterface

class RemoveConfirmListener(private val fragment: SecurityFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        with(fragment.presenter) {
            analyticsSecurityManager.trackTwoFactorConfirmed()
            router?.openSecuritySettings(true)
        }
    }
}
