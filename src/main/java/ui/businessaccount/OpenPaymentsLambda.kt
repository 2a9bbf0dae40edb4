package ui.businessaccount

import android.content.Intent
import pl.calnenex.carsharing.ui.payments.PaymentsActivity

/**
 * The Next tap of the business-account dialog: opens the payments screen on its create-company
 * step and closes the dialog.
 */
class OpenPaymentsLambda(private val dialog: CreateBusinessAccountDialog) : () -> Unit {
    override fun invoke() {
        // context is null once the fragment is detached, so a late click opens nothing.
        dialog.context?.let { context ->
            dialog.startActivity(Intent(context, PaymentsActivity::class.java).apply {
                putExtra("OPEN_CREATE_BUSINESS_ACCOUNT", true)
            })
            // Allowing state loss lets the dismiss go through after the fragment's state is saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
