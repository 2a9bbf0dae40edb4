/*
 * Maps the JSON field addedReservation to a MiviRix held in the reservation property.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

import com.google.gson.annotations.SerializedName
import pl.calnenex.carsharing.renveNo.module.data.MiviRix

data class AddBusinessReservationResponse(@SerializedName("addedReservation") val reservation: MiviRix)
