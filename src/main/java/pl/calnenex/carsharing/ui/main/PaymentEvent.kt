package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** A rental payment on the main screen needs a retry, or its retry failed. */
sealed class PaymentEvent : UserEvent() {
    class RetryRequired : PaymentEvent()
    class RetryFailed : PaymentEvent()
}
