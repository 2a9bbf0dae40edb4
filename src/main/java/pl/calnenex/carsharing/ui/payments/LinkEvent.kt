/*
 * Events that PaymentsActivity opens as browser pages for the regulations and Rodo URLs.
 */
package pl.calnenex.carsharing.ui.payments

sealed class LinkEvent : PaymentEvent() {
    object RegulationsEvent : LinkEvent()
    object RodoEvent : LinkEvent()
}
