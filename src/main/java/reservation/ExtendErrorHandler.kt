/*
 * Handles a failed reservation extension by the kind of failure. The Extended category gets an
 * error-styled message and a main-screen reset, while every other failure is only logged, with its
 * code and message when it is coded or with its class name otherwise.
 */
package reservation

import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import pl.calnenex.carsharing.ui.main.MainAction
import pl.express.traficar.R
import app.toast.MessageType

class ExtendErrorHandler(private val presenter: ReservationPresenter) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        // This check comes first, so an Extended failure is never logged, even if it is also
        // coded.
        if (p1 is ReservationFailureCategory.Extended) {
            presenter.view?.showInfoMessage(
                R.string.extended_reservation_title,
                R.string.extended_reservation_description,
                MessageType.ERROR
            )
            presenter.view?.dispatch(MainAction.Reset)
        } else if (p1 is Failure.CodedFailure) {
            presenter.eventSink.logError(
                "$presenter | function: ${"onReservationExtended"}",
                p1.errorCode, p1.errorMessage
            )
        } else {
            presenter.eventSink.logError(
                "$presenter | function: ${"onReservationExtended"}",
                p1.javaClass.canonicalName, "unhandled specific error"
            )
        }
    }
}
