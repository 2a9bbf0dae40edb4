/*
 * On error, resumes the reservation timer, undoing PauseConsumer's pause, and clears holdActive.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Consumer

class ResumeOnErrorConsumer(
    private val viewModel: ReservationManager2,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.reservationTimer.resume()
        viewModel.holdActive = false
    }
}
