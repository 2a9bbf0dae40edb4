/*
 * Describes one passenger entry that Gson fills from JSON, each property bound to the key of the
 * same name.
 */
package pl.calnenex.carsharing.renveNo.module.data

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("isRequestingUser")
    val isRequestingUser: Boolean,
    @SerializedName("passengerId")
    val passengerId: Long,
    @SerializedName("passengerName")
    val passengerName: String
)
