/*
 * Keeps the abandon dialog's confirm button in step with the reason field: after each edit the
 * text is copied into the presenter's abandonReason, and confirm is enabled only while that text
 * is non-empty.
 */
package maintenance.abandon

import android.text.Editable
import android.text.TextWatcher

class AbandonReasonWatcher(private val dialog: MaintenanceAbandonDialog) : TextWatcher {
    override fun beforeTextChanged(
        cs: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        cs: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        dialog.presenter.apply {
            abandonReason = editable.toString()

            if (abandonReason.isNullOrEmpty())
                view?.setConfirmEnabled(false)

            else
                view?.setConfirmEnabled(true)
        }

    }

}
