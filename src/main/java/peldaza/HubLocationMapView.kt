/*
 * Declares the map operations that the presenter and click listener drive: going back, drawing
 * hubs, centering and moving the camera.
 */
package peldaza

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.common.maps.LatLng

interface HubLocationMapView : ScreenView2 {

    fun navigateBack()

    fun showMobilityHubs(mapItemData: List<MapItem>)

    fun centerMap(position: LatLng)

    fun moveCameraTo(latLng: LatLng, animate: Boolean, zoom: Float)
}
