/*
 * Adapts a city marker with an Int resource id to ClusterItem, converting the app's LatLng to the
 * Play services type whenever the library asks for the position.
 */
package pl.calnenex.carsharing.data.platform

import com.google.maps.android.clustering.ClusterItem

import app.format.toGmsLatLng

import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.LatLng

class CityItem(
    val location: LatLng,
    val resId: Int,
    val markerType: MarkerType,
    val pos: Int
) : ClusterItem {

    override fun getPosition(): com.google.android.gms.maps.model.LatLng {
        return location.toGmsLatLng()
    }

    /**
     * Returns an empty string, even though the declared type allows null.
     */
    override fun getTitle(): String? {
        return ""
    }

    override fun getSnippet(): String? {
        return ""
    }

    // Required by the clustering library's ClusterItem; null keeps the default z-index.
    override fun getZIndex(): Float? = null
}
