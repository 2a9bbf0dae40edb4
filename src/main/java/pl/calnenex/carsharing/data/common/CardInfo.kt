package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.api.registration.Card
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
    val isMain: Boolean,
    /** The server's card this row was made from. */
    val source: Card? = null
) {
    /** The same row under the names the profile switch's card list uses. */
    constructor(
        id: Int?,
        name: String?,
        statusData: CardStatusData,
        cardNumber: String?,
        cardExpirationDate: String?,
        cardBrand: CardType,
        ownerFirstName: String?,
        ownerLastName: String?,
        isMain: Boolean
    ) : this(id, name, statusData, cardNumber, cardExpirationDate, cardBrand, ownerFirstName, ownerLastName, isMain, null)

    /** The server's card behind this row; a row made without one throws. */
    fun asNetworkModel(): Card = source!!
}
