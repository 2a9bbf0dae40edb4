/*
 * Collapses the presenter's bottom sheet when a five-second countdown ends; the one-second ticks
 * do nothing, and nothing happens without an attached view.
 */
package reservation

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class CountdownTimer(private val presenter: ReservationPresenter) : CountDownTimer(COUNTDOWN_DURATION, TICK_DURATION) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        presenter.view?.collapseSheet()
    }
}

private val COUNTDOWN_DURATION = TimeUnit.SECONDS.toMillis(5)
private val TICK_DURATION = TimeUnit.SECONDS.toMillis(1)
