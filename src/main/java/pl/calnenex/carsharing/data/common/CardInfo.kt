package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.api.registration.CardType

/**
 * Not a data class, so equality is by reference, not field values.
 */
class CardInfo (
    val id: Int?,
    val cardName: String?,
    val status: CardStatusData,
    val suffixNumber: String?,
    val expirationDate: String?,
    val type: CardType,
    val ownerFirstName: String?,
    val ownerLastName: String?,
    val isMain: Boolean
)
