/*
 * Runs one of two timers and publishes their progress on events. startTicking counts up once per
 * second on a java.util.Timer thread, and startSeconds counts down through an Android
 * CountDownTimer. Each start calls stop first, so at most one of timer and ticker is non-null, and
 * pause and resume act on whichever one is set.
 */
package app.countdown

import android.os.CountDownTimer
import app.resources.MapViewState
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask

class CountdownImpl(val configuration: MapViewState) : Countdown {

    private var elapsedSeconds = 0L

    private var timer: Timer? = null

    @Volatile
    private var activeTask: TimerTask? = null

    private var pausedElapsedSeconds = 0L

    private var ticker: CountdownTicker? = null

    private var remainingMillis = 0L

    private var pausedRemainingMillis = 0L

    override val events: PublishSubject<TimerEvent> = PublishSubject.create()

    override fun startTicking(seconds: Long) {
        stop()
        elapsedSeconds = seconds
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    synchronized(this@CountdownImpl) {
                        // Inside the TimerTask, this is the task itself, so a task cleared by
                        // pause or stop emits nothing even if it is already running. The first run
                        // fires at once: startTicking(5) emits 6, then 7 a second later.
                        if (activeTask === this) events.onNext(TimerEvent.Elapsed(++elapsedSeconds))
                    }
                }
            }.also { activeTask = it }, 0, 1000)
        }
    }

    override fun startSeconds(millis: Long) {
        stop()
        ticker = CountdownTicker(millis).also {
            remainingMillis = millis
            it.start()
        }
    }

    @Synchronized
    override fun pause() {
        if (timer != null) {
            timer!!.cancel()
            activeTask = null
            pausedElapsedSeconds = elapsedSeconds
        } else {
            if (ticker != null) {
                ticker!!.cancel()
                pausedRemainingMillis = remainingMillis
            }
        }
    }

    override fun resume() {
        when {
            timer != null -> {
                // The saved value is read as the argument before startTicking calls stop, so the
                // reset inside stop does not lose it.
                startTicking(pausedElapsedSeconds)
                pausedElapsedSeconds = 0
            }
            ticker != null -> {
                startSeconds(pausedRemainingMillis)
                pausedRemainingMillis = 0
            }
        }
    }

    @Synchronized
    override fun stop() {
        // also runs on the nullable result of cancel, so these resets happen even when timer is
        // null.
        timer?.cancel().also {
            timer = null
            activeTask = null
            elapsedSeconds = 0
        }

        ticker?.cancel().also {
            ticker = null
            remainingMillis = 0
            pausedRemainingMillis = 0
        }
    }

    private inner class CountdownTicker(millis: Long) : CountDownTimer(millis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            remainingMillis = millisUntilFinished
            // Seconds are truncated, so 4500 ms remaining emits 4.
            events.onNext(TimerEvent.Remaining(millisUntilFinished / 1000))
        }

        override fun onFinish() {
            when (configuration.isNotificationsEnabled) {
                true -> events.onNext(TimerEvent.Completed)
                false -> events.onNext(TimerEvent.Expired)
            }
        }
    }
}
