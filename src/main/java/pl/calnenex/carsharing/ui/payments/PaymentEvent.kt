/*
 * Root of the payment UI events handled by PaymentsActivity.onEvent; CardEvent and LinkEvent
 * extend it.
 */
package pl.calnenex.carsharing.ui.payments

import app.events.UiEvent

sealed class PaymentEvent : UiEvent {
    class CompanyNipEvent(val nip: String) : PaymentEvent()
    class AddCardEvent : PaymentEvent()
}
