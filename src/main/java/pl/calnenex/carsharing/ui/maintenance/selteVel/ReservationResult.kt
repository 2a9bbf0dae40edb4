/*
 * Results that handleEvent handles together: it enables location, then routes success, cancel,
 * timeout, a failure code or progress.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

sealed class ReservationResult : MaintenanceEvent() {
    object Success : ReservationResult()
    class Failure(val code: Int) : ReservationResult()
    class Pending(val progress: Int) : ReservationResult()
    object Cancelled : ReservationResult()
    object Timeout : ReservationResult()
}
