/*
 * Defines what the map item presenter can drive: two ways to fill the sheet, navigation to
 * coordinates that may be missing, and the hub info dialog.
 */
package app.mapitem

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.map.MapItem

interface MapItemView : ScreenView2, BottomSheetController {
    fun showParkingDetails(title: String, description: String, availableSpace: String)
    fun navigateToCoordinates(latitude: Double?, longitude: Double?)
    fun showMapItem(mapItem: MapItem?)
    fun showHubInfo()
}
