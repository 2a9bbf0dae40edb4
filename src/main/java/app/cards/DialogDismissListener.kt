/*
 * When a dialog is dismissed, the owner fragment's cardDialog is reset to null.
 */
package app.cards

import android.content.DialogInterface

class DialogDismissListener(private val owner: PaymentFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: android.content.DialogInterface) {
        owner.cardDialog = null
    }
}
