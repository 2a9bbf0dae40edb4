package app.reservation2

import na.b_2
import util.function.c_2

class PauseConsumer(
    private val viewModel: ReservationManager2,
) : c_2<b_2> {
    /**
     * Pauses the reservation timer; ResumeOnErrorConsumer resumes it.
     */
    override fun accept(it: b_2) {
        viewModel.reservationTimer.pause()
    }
}
