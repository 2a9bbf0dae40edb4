/*
 * Gson maps the JSON keys creditCardId and subjectId onto cardId and accountTypeId.
 */
package pl.calnenex.carsharing.data.api.payments

import com.google.gson.annotations.SerializedName

data class DefaultCardForUserAccountType(
    @SerializedName("creditCardId") val cardId: Int,
    @SerializedName("subjectId") val accountTypeId: Int,
)
