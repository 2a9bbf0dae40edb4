/*
 * Clears the fragment's leaveDialog once dismissed, letting showLeaveDialog open it again.
 */
package app.pro

import android.content.DialogInterface

class LeaveDialogDismissListener(private val fragment: ProgramDetailsFragment): DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        fragment.leaveDialog = null
    }
}
