/*
 * Status events, routed to the router's setActive and showRetry calls.
 */
package pl.calnenex.carsharing.ui.pro

sealed class StatusEvent : SolveToEvent() {
    class SetActive(val opened: Boolean) : StatusEvent()
    object Retry                         : StatusEvent()
}
