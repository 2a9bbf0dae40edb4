/*
 * Handles the activate dialog's cancel button by recording a dismissal, resetting subtitle and
 * switch to the stored state, then cancelling.
 */
package security

import android.content.DialogInterface

class ActivateCancelListener(private val fragment: SecurityFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        with(fragment.presenter) {
            analyticsSecurityManager.trackTwoFactorDialogDismissed()
            updateSubtitle()
        }
        dialog.cancel()
    }
}
