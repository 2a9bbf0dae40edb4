/*
 * Navigation the rating presenter asks of its host: sharing an image, opening a reservation, and
 * closing after submission.
 */
package app.fragment.inject

import app.maintenance.BottomSheetHost
import pl.calnenex.carsharing.data.api.reservation.Reservation

interface RatingRouter : BottomSheetHost {
    fun shareImage(uri: String)
    fun openReservation(reservation: Reservation)
    fun onRatingSubmitted()
}
