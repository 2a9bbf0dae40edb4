package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation

/** The vehicle or user entered, left or asked about a zone on the map. */
sealed class AreaEvent : UserEvent() {
    object Left : AreaEvent()
    object Refresh : AreaEvent()
    class Info(val zone: Zone, val message: String?) : AreaEvent()
    /** Entered the hot spot zone named [zoneName]. */
    class HotSpot(val zoneName: String) : AreaEvent()
    object HideInfo : AreaEvent()
    object OutOfZone : AreaEvent()
    object SlowZone : AreaEvent()
    object NoParking : AreaEvent()
    class Hub(val hub: HubLocation) : AreaEvent()
    class Details(val zone: Zone) : AreaEvent()
}
