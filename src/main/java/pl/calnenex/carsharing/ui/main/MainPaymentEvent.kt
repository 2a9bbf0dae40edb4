/*
 * Payment lifecycle events. PaymentPending and PaymentRetry are classes, so separate instances are
 * never equal, while the rest are singleton objects.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MainPaymentEvent : UserEvent() {
    object PaymentIdle : MainPaymentEvent()
    class PaymentPending : MainPaymentEvent()
    object PaymentDone : MainPaymentEvent()
    class PaymentRetry : MainPaymentEvent()
    object PaymentFailed : MainPaymentEvent()
    object PaymentReset : MainPaymentEvent()
}
