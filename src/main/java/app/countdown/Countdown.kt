package app.countdown

import lb.b_2

/**
 * Either counts elapsed seconds up or remaining milliseconds down.
 */
interface Countdown {
    val events: b_2<TimerEvent>

    fun startTicking(seconds: Long)

    fun startSeconds(millis: Long)

    fun pause()

    fun resume()

    fun stop()
}
