/*
 * Card-related payment events; PaymentsActivity.onEvent turns each one into a screen and passes
 * the card, type or email it carries into that screen's arguments.
 */
package pl.calnenex.carsharing.ui.payments

import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.registration.CardCharacterType

sealed class CardEvent : PaymentEvent() {
    class CardTypeEvent(val type: CardCharacterType) : CardEvent()
    object DialogEvent : CardEvent()
    object CollectiveInvoiceEvent : CardEvent()
    object BusinessDataEvent : CardEvent()
    class CardAddedEvent(val card: Card, val type: CardCharacterType) : CardEvent()
    class EmailEvent(val email: String) : CardEvent()
}
