/*
 * Contract the relocation dialog fulfills: drawing zone polygons and moving the camera. Errors are
 * routed through the loading host's warning by default.
 */
package elrivia

import androidx.annotation.StringRes
import app.maintenance.LoadingDialogHost
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.common.maps.LatLng

interface RelocationMapView : LoadingDialogHost {
    fun showZones(zoneList: List<AreaItem>)
    fun moveCamera(latLng: LatLng, animate: Boolean, zoom: Float)

    /**
     * Shows the message as a warning.
     */
    fun showError(@StringRes message: Int) = showWarning(message)
}
