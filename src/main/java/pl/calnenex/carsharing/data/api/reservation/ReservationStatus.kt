/*
 * Lists the reservation states; Gson reads ADDED as RESERVED and STARTED as RENT, and reads the
 * others by name.
 */
package pl.calnenex.carsharing.data.api.reservation

import com.google.gson.annotations.SerializedName

enum class ReservationStatus {
    @SerializedName("ADDED")
    RESERVED,
    CANCELLED,
    ENDED,
    @SerializedName("STARTED")
    RENT,
    HOLD
}
