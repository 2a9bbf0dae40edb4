/*
 * Closed set of user events for the main screen, so that a when over MainEvent can be exhaustive.
 * Cases without data are singleton objects, while the others carry values such as a vehicle VIN
 * with a timestamp.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class MainEvent : UserEvent() {
    class IdleEvent : MainEvent()
    class LoadingEvent : MainEvent()
    class VehicleSelectedEvent(val vehicleVin : String, val timestamp: Long) : MainEvent()
    class ErrorEvent : MainEvent()
    class ClosedEvent : MainEvent()
    object Filter : MainEvent()
    object Search : MainEvent()
    object Help : MainEvent()
    object Empty : MainEvent()
    class CarCleaningAvailableDetails(val fromNotification: Boolean) : MainEvent()
    /**
     * The reservation id may be null.
     */
    class Payments(val reservationId: String?) : MainEvent()
}
