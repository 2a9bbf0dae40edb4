/*
 * Declares what the business trip detail screen must support: showing a map item or location, an
 * empty state, and navigating back.
 */
package hilt.fragment.detail

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.map.MapItem

interface BusinessTripView : ScreenView2 {
    fun showMapItem(mapItem: MapItem?)
    fun showLocation(latitude: Double?, longitude: Double?)
    override fun showEmptyState()

    fun navigateBack()
}
