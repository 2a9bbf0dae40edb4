/*
 * Pauses the reservation timer on subscription, and ResumeOnErrorConsumer resumes it if the stream
 * fails.
 */
package app.reservation2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PauseConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        viewModel.reservationTimer.pause()
    }
}
