/*
 * Runs when the activate dialog closes by any route, recording a dismissal and resyncing subtitle
 * and switch.
 */
package security

import android.content.DialogInterface

class ActivateDismissListener(private val fragment: SecurityFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        with(fragment.presenter) {
            analyticsSecurityManager.trackTwoFactorDialogDismissed()
            updateSubtitle()
        }
    }
}
