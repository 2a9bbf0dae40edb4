/*
 * Clears the fragment's dialog reference on dismiss, so showTurnOffDialog can create another.
 */
package collective.invoice

import android.content.DialogInterface

class DialogDismissListener(private val fragment: CreateCompanyFirstStepFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.turnOffDialog = null
    }
}
