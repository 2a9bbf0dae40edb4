/*
 * Combines door close status, car operation status, an eco rating and a rating-in-progress flag.
 */
package pl.calnenex.carsharing.data.api.reservation

import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.data.common.CarOperationStatus

/**
 * All four properties are nullable, so callers must check each one before use.
 */
data class EndRentalResponse(val doorCloseStatus: DoorCloseStatus?,
                             val carOperationStatus: CarOperationStatus?,
                             val reservationRating: EcoRating?,
                             val ratingInProgress: Boolean?)
