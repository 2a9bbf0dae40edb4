/*
 * Carries a list of Card objects plus mainCreditCardId, which stays null when the JSON omits it or
 * sends null.
 */
package pl.calnenex.carsharing.data.api.payments

import pl.calnenex.carsharing.data.api.registration.Card
import com.google.gson.annotations.SerializedName

data class CardResponse(
    @SerializedName("creditCards")
    val creditCards: List<Card>,

    @SerializedName("mainCreditCardId")
    val mainCreditCardId: Int?
)
