/*
 * Turns a ride-closing Failure into what the rental screen shows, through the RentalPresenter it
 * was built with. It first puts the view in the ride-ended state, then picks one reaction per
 * failure kind. Area failures become a CarClosingError with a single code. Parking and overload
 * failures also get a tap action that passes the mobility point's coordinates to
 * RentalPresenter.showNavigationToScooter. Anything not matched falls through to a generic
 * FailureEvent.
 */
package app.pro.consumption

import app.callbacks.FailureEvent
import app.errormap.Failure
import app.errormap.PriceState
import app.errormap.ReservationFailureCategory
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ClosingError

class ClosingErrorHandler(@Transient private val presenter: RentalPresenter?): (Failure) -> Unit, java.io.Serializable {
    @Suppress("ComplexMethod")
    override fun invoke(specific: Failure) {
        // The presenter is not saved with the pause sheet's arguments, so after a restore nothing runs.
        val presenter = presenter ?: return
        // These two calls run before the branch, so every failure kind, DelegatedFailure included,
        // first leaves the view showing the ended ride.
        presenter.view?.showProgress3()
        presenter.view?.showRideEnded()
        when (specific) {
            ReservationFailureCategory.DelegatedFailure -> presenter.rentalLogic.handleDelegatedFailure()
            ReservationFailureCategory.WrongArea -> {
                presenter.view?.showRideError(CarClosingError(listOf(ClosingError.WRONG_AREA)))
                // The map state is reset with isScooterRental = false after area, price and
                // parking failures; ClosingFailure, DelegatedFailure and the fallback leave it
                // untouched.
                presenter.mapViewState.setAnimated(isScooterRental = false)
            }
            ReservationFailureCategory.DisabledArea -> {
                presenter.view?.showRideError(CarClosingError(listOf(ClosingError.DISABLE_AREA)))
                presenter.mapViewState.setAnimated(isScooterRental = false)
            }
            is ReservationFailureCategory.ClosingFailure -> presenter.view?.showRideError(specific.closingError)
            is PriceState -> {
                presenter.view?.showBalance(specific.price)
                presenter.mapViewState.setAnimated(isScooterRental = false)
            }
            is ReservationFailureCategory.MandatoryParkingArea -> {
                presenter.view?.showClosingErrorWithAction(
                    CarClosingError(listOf(ClosingError.MANDATORY_PARKING_AREA)),
                    MandatoryParkingAreaCoordinatesAction(presenter, specific))
                presenter.mapViewState.setAnimated(isScooterRental = false)
            }
            is ReservationFailureCategory.MobilityPointOverloaded -> {
                presenter.view?.showClosingErrorWithAction(
                    CarClosingError(listOf(ClosingError.MOBILITY_POINT_OVERLOADED)),
                    OverloadedMobilityPointCoordinatesAction(presenter, specific))
                presenter.mapViewState.setAnimated(isScooterRental = false)
            }
            else -> presenter.view?.apply {
                showFailure(FailureEvent(specific))
            } ?: Unit
        }
    }
}
