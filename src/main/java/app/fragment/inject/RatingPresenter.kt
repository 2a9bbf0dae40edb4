/*
 * Holds what the rating dialog needs: the repository that loads a reservation, image storage for
 * screenshots, and the loaded reservation.
 */
package app.fragment.inject

import app.files.ImageStorage
import app.history.mapping.ReservationRepository
import app.maintenance.BasePresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.reservation.Reservation

class RatingPresenter @Inject constructor(
    val reservationLogic: ReservationRepository,
    val fileManager: ImageStorage
) : BasePresenter<RatingView, RatingRouter>() {

    /**
     * Stays null until the load callback sets it; details clicks do nothing while it is null.
     */
    var selectedReservation: Reservation? = null
}
