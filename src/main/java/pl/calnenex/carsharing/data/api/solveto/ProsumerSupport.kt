/*
 * Holds program membership plus a nullable job list, read from the JSON key actions, and a
 * nullable total discount.
 */
package pl.calnenex.carsharing.data.api.solveto

import com.google.gson.annotations.SerializedName

data class ProsumerSupport(
    @SerializedName("actions")
    val serviceJobList: List<ServiceJob>?,
    val userInProsumerProgram: Boolean,
    val discountAmountTotal : Double?
)
