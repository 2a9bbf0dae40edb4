/*
 * Applies the result of a load to a presenter, with mode choosing both the expected result type
 * and the presenter type.
 */
package app.fragment.inject

import app.carclass.group.CarGroupPresenter
import app.errormap.Failure
import app.format.AppFormatter
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.express.traficar.R

// Mode 0 handles a loaded reservation for the rating presenter, any other mode a failure for the car group presenter.
class RatingLoadCallback(
    val target: Any,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The reservation is stored before the view is filled so that details clicks can
                // open it; grade and icon both come from the same rating value.
                val reservation = value as Reservation
                (target as RatingPresenter).run {
                    selectedReservation = reservation
                    view?.apply {
                        showGrade(reservation.reservationRating.rating)
                        showComment(reservation.reservationRating.subTip)
                        showButtons()
                        setIcon(AppFormatter.ratingIcon(reservation.reservationRating.rating))
                    }
                }
            }
            else -> {
                // The cast only checks that the value is a Failure; its contents are not used, and
                // the same message is shown for every failure.
                value as Failure
                (target as CarGroupPresenter).view?.showInfoRes(R.string.splash_models_failed)
            }
        }
    }
}
