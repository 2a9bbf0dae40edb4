package app.reservation2

import util.function.c_2

class ResumeOnErrorConsumer(
    private val viewModel: ReservationManager2,
) : c_2<Throwable> {
    /**
     * Undoes PauseConsumer and also clears holdActive; the error itself is ignored.
     */
    override fun accept(it: Throwable) {
        viewModel.reservationTimer.resume()
        viewModel.holdActive = false
    }
}
