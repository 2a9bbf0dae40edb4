package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** The current rental changed; [Refresh] redraws the reservation state. */
sealed class RentalEvent : UserEvent() {
    object Refresh : RentalEvent()
}
