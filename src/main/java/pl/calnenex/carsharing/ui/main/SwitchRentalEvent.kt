package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** Handing a rental over to another user, and the reasons it can be refused. */
sealed class SwitchRentalEvent : UserEvent() {
    class IgnitionOn : SwitchRentalEvent()
    class NotPermitted : SwitchRentalEvent()
    /** [userName] asks to take over rental [rentalId]. */
    class Request(val rentalId: Long, val userName: String?) : SwitchRentalEvent()
    class DataIncomplete : SwitchRentalEvent()
    class Switch : SwitchRentalEvent()
}
