/*
 * Serializes a single card id under the JSON key cardId.
 */
package pl.calnenex.carsharing.data.api.payments

import com.google.gson.annotations.SerializedName

data class ChooseMainCardRequest(
    @SerializedName("cardId")
    val cardId: Int
)
