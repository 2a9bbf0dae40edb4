package welcome

import pl.calnenex.carsharing.ui.payments.PaymentsActivity

/**
 * The activity's component is cast to this type to inject PaymentsActivity.
 */
interface PaymentsActivityInjector {
    fun injectPaymentsActivity(activity: PaymentsActivity)
}
