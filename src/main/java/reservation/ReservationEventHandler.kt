/*
 * Reacts to each countdown event from the presenter's timer. Expiry and completion set presenter
 * flags and dispatch user-state refreshes, and completion also stops the timer and the countdown
 * before it finishes the reservation. Remaining and elapsed events update the time label, and
 * remaining events also recolour the progress bar.
 */
package reservation

import pl.calnenex.carsharing.ui.main.ReservationAction
import app.countdown.TimerEvent
import app.callbacks.RefreshUserStateEvent
import app.callbacks.RefreshUserStateEventWithDelay
import pl.express.traficar.R
import app.format.TimeFormatUtils

class ReservationEventHandler(private val presenter: ReservationPresenter) : (TimerEvent) -> Unit {
    override fun invoke(p1: TimerEvent) {
        when (p1) {
            TimerEvent.Expired -> {
                presenter.expired = true
                presenter.view?.dispatch(ReservationAction.Resume)
                presenter.view?.dispatch(RefreshUserStateEventWithDelay())
                presenter.view?.dispatch(ReservationAction.Retry)
            }
            TimerEvent.Completed -> {
                // The timer and countdown are stopped before the refresh and finish calls.
                presenter.timer.stop()
                presenter.completed = true
                presenter.stopCountdown()
                presenter.view?.dispatch(RefreshUserStateEvent(true))
                presenter.onReservationFinished()
            }
            is TimerEvent.Remaining -> {
                val timeLeft = TimeFormatUtils.formatDuration(p1.seconds)
                presenter.updateTimeLabel(timeLeft, p1.seconds)
                presenter.view?.showTimeLeft(p1.seconds.toInt())

                // color paints the bar and starts as the primary colour; color2 is its tint, which
                // is neutral when the presenter asks for it.
                var color: Int = presenter.resources.getColor(R.color.primary_modern)
                var color2: Int = if (presenter.useNeutralColor) {
                    presenter.resources.getColor(R.color.neutral_09)
                } else {
                    presenter.resources.getColor(R.color.primary_modern)
                }
                // Yellow below five minutes, red from two minutes down
                when {
                    // Bounds: 121 to 299 seconds is yellow and exactly 300 keeps the default
                    // colours, so 200 is yellow and 90 is red; zero and below also fall into red.
                    p1.seconds in 121L until 5 * 60L -> {
                        color = presenter.resources.getColor(R.color.progressBarYellowColor)
                        color2 = presenter.resources.getColor(R.color.progressBarYellowColor)
                    }
                    p1.seconds <= 120L -> {
                        color = presenter.resources.getColor(R.color.progressBarRedColor)
                        color2 = presenter.resources.getColor(R.color.progressBarRedColor)
                    }
                }
                presenter.view?.setProgressColor(color)
                presenter.view?.setProgressTint(color2)
            }
            is TimerEvent.Elapsed -> {
                // Unlike the remaining branch, only the label changes here; the bar colours keep
                // their last values.
                val timeElapsed = TimeFormatUtils.formatDuration(p1.millis)
                val millis = p1.millis
                presenter.updateTimeLabel(timeElapsed, millis)
            }
        }
    }
}
