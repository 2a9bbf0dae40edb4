package app.callbacks

import app.ui.fragment.CollectiveInvoiceDialog
import pl.calnenex.carsharing.ui.payments.PaymentsActivity

/**
 * A click action that runs against its target when invoked; [kind] selects the target: 1 is the
 * collective-invoice dialog, whose turn-on choice opens the collective invoice screen of the
 * payments flow and closes the dialog.
 */
class DeferredPresenterAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val dialog = target as CollectiveInvoiceDialog
                // Outside the payments flow there is no collective invoice screen to open.
                (dialog.activity as? PaymentsActivity)?.showCollectiveInvoice()
                dialog.dismissAllowingStateLoss()
            }
            else -> throw IllegalArgumentException("DeferredPresenterAction kind $kind has no target type")
        }
    }
}
