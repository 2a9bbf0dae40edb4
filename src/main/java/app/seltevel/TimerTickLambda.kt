/*
 * Handles countdown timer events for the presenter. Expired and Completed both reload driver
 * support and restart the timer, and Completed first stops reservationTimer. Remaining is
 * formatted as mm:ss text for the view.
 */
package app.seltevel

import app.countdown.TimerEvent
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimerTickLambda(
    private val viewModel: CarMaintenancePresenter,
) : Function1<TimerEvent, Unit> {
    override fun invoke(event: TimerEvent) {
        when (event) {
            TimerEvent.Expired -> {
                viewModel.loadDriverSupport()
                viewModel.startTimer()
            }
            TimerEvent.Completed -> {
                viewModel.reservationTimer.stop()
                viewModel.loadDriverSupport()
                viewModel.startTimer()
            }
            is TimerEvent.Remaining -> {
                val seconds = event.seconds
                // Whole minutes plus the seconds % 60 remainder, so 125 s gives 02:05. Minutes
                // aren't capped, so 6000 s gives 100:00.
                val minutes = TimeUnit.SECONDS.toMinutes(seconds)
                val txtSeconds = seconds % 60

                viewModel.updateMinutes(String.format(Locale.getDefault(), "%02d:%02d", minutes, txtSeconds))
            }
            is TimerEvent.Elapsed -> {
                val seconds = event.millis
                val minutes = TimeUnit.SECONDS.toMinutes(seconds)
                val txtSeconds = seconds % 60

                viewModel.updateMinutes(String.format(Locale.getDefault(), "%02d:%02d", minutes, txtSeconds))
            }
        }
    }
}
