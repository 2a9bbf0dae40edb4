/*
 * Handles a failed scooter ring request. It resets the presenter's ring state and shows the
 * distance-exceeded warning whatever the failure is, then logs coded failures with their code and
 * message and other failures with their class name.
 */
package reservation

import app.errormap.Failure
import pl.express.traficar.R

class RingErrorHandler(private val presenter: ReservationPresenter) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        presenter.resetRingState()
        presenter.view?.showWarningRes(R.string.error_distance_exceed)
        if (p1 is Failure.CodedFailure) {
            presenter.eventSink.logError(
                "$presenter | function: ${"onScooterRingButtonClicked"}",
                p1.errorCode, p1.errorMessage
            )
        } else {
            presenter.eventSink.logError(
                "$presenter | function: ${"onScooterRingButtonClicked"}",
                p1.javaClass.canonicalName, "unhandled specific error"
            )
        }
    }
}
