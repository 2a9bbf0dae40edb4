package pl.calnenex.carsharing.data.api.reservation

import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor
import pl.calnenex.carsharing.data.common.CarOperationStatus

/**
 * Every field is nullable, so check each one; a null ratingInProgress is not the same as false.
 */
data class EndRentalResponse(val doorCloseStatus: DoorCloseStatus?,
                             val carOperationStatus: CarOperationStatus?,
                             val reservationRating: TalsaLor?,
                             val ratingInProgress: Boolean?)
