/*
 * Reservation view state reporting a map item selection, which may be null.
 */
package pl.calnenex.carsharing.ui.futureReservation

import pl.calnenex.carsharing.data.api.map.MapItem

sealed class MapEvent : ReservationViewState() {
    class MapItemSelected(val mapItem: MapItem?) : MapEvent()
}
