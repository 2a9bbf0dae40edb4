/*
 * Wraps one CardStatus value in a single status property.
 */
package pl.calnenex.carsharing.data.api.payments

import pl.calnenex.carsharing.data.api.registration.CardStatus

class CardStatusResponse(
    val status: CardStatus
)
