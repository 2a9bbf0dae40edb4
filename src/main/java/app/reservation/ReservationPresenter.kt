/*
 * Drives the reservation countdown for a ReservationView. startCountdown turns an end time into
 * milliseconds left, cancels any running CountDownTimer and starts a new one. Each second the new
 * timer sends the view a formatted duration with an hour or minute suffix. When the timer
 * finishes, the rental is cancelled through the ReservationManager, while stopCountdown only
 * cancels the timer. rentalId and endTime are plain state that the screen reads and fills.
 */
package app.reservation

import android.os.CountDownTimer
import app.carlist.CarMapApi
import app.express.traficar.R
import app.format.TimeFormatUtils
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

class ReservationPresenter @Inject constructor(
    val resProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val carLogic: CarMapApi,
) : ScreenPresenter<ReservationView, Any>(),
    ReservationPresenterContract {
    var rentalId: String? = null
    var endTime: LocalDateTime? = null

    /** The running countdown; a new one replaces it, and the screen stops it when its view goes. */
    private var timer: CountDownTimer? = null

    fun startCountdown(endTime: LocalDateTime?) {
        // A null end time gives zero milliseconds, and so does a past one (as a negative value),
        // so the timer finishes at once and cancels the rental. The end time is read in the Poland
        // zone: an end ten minutes from now gives 600000.
        val millisLeft = if (endTime == null) 0L
        else endTime.atZone(ZoneId.of("Poland")).toInstant().toEpochMilli() - System.currentTimeMillis()
        timer?.cancel()
        timer = object : CountDownTimer(millisLeft, INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // This is whole seconds left, and above 3600 the hour suffix is used. For example,
                // 4000000 ms gives 4000 s and the hour suffix, while 1800000 ms gives 1800 s and
                // the minute suffix.
                val mil = millisUntilFinished / 1000L
                val minutes = TimeFormatUtils.formatDuration(mil)
                if (mil > 3600) {
                    view?.showTimer(minutes, resProvider.getString(R.string.hour))
                } else {
                    view?.showTimer(minutes, resProvider.getString(R.string.minute))
                }
            }

            override fun onFinish() {
                rentalLogic.cancelRental()
            }
        }.start()
    }

    fun stopCountdown() {
        timer?.cancel()
    }

    companion object {
        private const val INTERVAL = 1000L
    }
}
