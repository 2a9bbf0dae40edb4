/*
 * Callbacks the presenter uses to push cities, hub locations and the orange-flow tooltip to the
 * screen.
 */
package hublocation

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.api.map.City
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation

interface HubLocationView : ScreenView {
    fun showMobilityHubs(locations: List<HubLocation>)
    fun showCities(cities: List<City>)
    fun showHubTooltip()
}
