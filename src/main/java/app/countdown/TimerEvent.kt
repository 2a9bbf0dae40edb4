/*
 * Events a Countdown publishes: ticks, remaining seconds and two endings.
 */
package app.countdown

sealed class TimerEvent {
    class Elapsed(val millis: Long) : TimerEvent()
    class Remaining(val seconds: Long) : TimerEvent()
    object Completed : TimerEvent()
    object Expired : TimerEvent()
}
