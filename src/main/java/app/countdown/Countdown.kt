/*
 * Declares a count-up timer and a millisecond countdown that both report through events.
 */
package app.countdown

import io.reactivex.rxjava3.subjects.PublishSubject

interface Countdown {
    val events: PublishSubject<TimerEvent>

    fun startTicking(seconds: Long)

    fun startSeconds(millis: Long)

    fun pause()

    fun resume()

    fun stop()
}
