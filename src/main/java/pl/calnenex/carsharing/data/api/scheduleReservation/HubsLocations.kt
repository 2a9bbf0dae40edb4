/*
 * Wraps the list of mobility hub locations that is returned as one object.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

data class HubsLocations(
    val mobilityHubs: List<HubLocation>
)
