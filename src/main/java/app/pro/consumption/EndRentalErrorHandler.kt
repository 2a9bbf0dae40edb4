/*
 * Handles a failed end-rental request for the RentalPresenter. The view is first set to the
 * ride-ended state, then the failure kind picks one reaction, and finally the failure is logged.
 * The branches match ClosingErrorHandler, but errors go through showClosingError and the
 * navigation actions are the non-Coordinates ones. The presenter is held directly and the handler
 * is not Serializable.
 */
package app.pro.consumption

import app.callbacks.FailureEvent
import app.errormap.Failure
import app.errormap.Failure.CodedFailure
import app.errormap.PriceState
import app.errormap.ReservationFailureCategory
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ClosingError

class EndRentalErrorHandler(private val presenter: RentalPresenter):
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.showProgress3()
        presenter.view?.showRideEnded()
        when (failure) {
                // DelegatedFailure is handed to rentalLogic, with no view change beyond the two
                // calls above.
                ReservationFailureCategory.DelegatedFailure -> presenter.rentalLogic.handleDelegatedFailure()
                ReservationFailureCategory.WrongArea -> {
                    presenter.view?.showClosingError(CarClosingError(listOf(ClosingError.WRONG_AREA)))
                    presenter.mapViewState.setAnimated(isScooterRental = false)
                }
                ReservationFailureCategory.DisabledArea -> {
                    presenter.view?.showClosingError(CarClosingError(listOf(ClosingError.DISABLE_AREA)))
                    presenter.mapViewState.setAnimated(isScooterRental = false)
                }
                is ReservationFailureCategory.ClosingFailure -> presenter.view?.showClosingError(failure.closingError)
                is PriceState -> {
                    presenter.view?.showBalance(failure.price)
                    presenter.mapViewState.setAnimated(isScooterRental = false)
                }
                is ReservationFailureCategory.MandatoryParkingArea -> {
                    presenter.view?.showClosingErrorWithAction(
                        CarClosingError(listOf(ClosingError.MANDATORY_PARKING_AREA)),
                        MandatoryParkingAreaAction(presenter, failure))
                    presenter.mapViewState.setAnimated(isScooterRental = false)
                }
                is ReservationFailureCategory.MobilityPointOverloaded -> {
                    presenter.view?.showClosingErrorWithAction(
                        CarClosingError(listOf(ClosingError.MOBILITY_POINT_OVERLOADED)),
                        OverloadedMobilityPointAction(presenter, failure))
                    presenter.mapViewState.setAnimated(isScooterRental = false)
                }
                else -> presenter.view?.apply {
                    showFailure(FailureEvent(failure))
                } ?: Unit
            }
        // Logging runs after the when for every branch; a CodedFailure reports its own code and
        // message, and any other failure is logged by its class's canonical name, which is null
        // for anonymous or local classes.
        val analyticsMng = presenter.analyticsManager
        if (failure is CodedFailure) {
            analyticsMng.logError("initEndRental", failure.errorCode,
                    failure.errorMessage)
        } else {
            analyticsMng.logError("initEndRental", failure::class.java.canonicalName,
                    "unhandled specific error")
        }
    }
}
