/*
 * Rental service flow events, handled in the FlowEvent branch of SolveToPresenter.dispatchEvent.
 */
package pl.calnenex.carsharing.ui.pro

sealed class FlowEvent : SolveToEvent() {
    class ServiceFlags(val fueling: Boolean, val cleaning: Boolean) : FlowEvent()
    class ShowPinEvent(val pin: String, val fueling: Boolean, val cleaning: Boolean) : FlowEvent()
    object StartRental : FlowEvent()
}
