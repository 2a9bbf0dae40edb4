/*
 * Holds one car's map location, marker bitmaps and optional relocation, promotion and support data
 * as a ClusterItem for the maps clustering library. The library reads the position through
 * getPosition, which converts the app's LatLng to the Play services type.
 */
package pl.calnenex.carsharing.data.platform

import android.graphics.Bitmap

import com.google.maps.android.clustering.ClusterItem

import app.format.toGmsLatLng

import pl.calnenex.carsharing.data.api.car.SupportDetails
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.LatLng

class CarClusterItem(
    val location: LatLng,
    val carModelId: Long?,
    val carModelTypeId: Long?,
    val markerType: MarkerType?,
    val carIcon: Bitmap,
    val carClickedIcon: Bitmap,
    val relocationIcon: Int? = null,
    val relocationClickedIcon: Int? = null,
    val promotionPinImageUrl: String? = null,
    val pos: Int,
    val technicalSupportDetails: SupportDetails? = null,
) : ClusterItem {

    override fun getPosition(): com.google.android.gms.maps.model.LatLng {
        return location.toGmsLatLng()
    }

    /**
     * Title and snippet are empty strings rather than null, so the item supplies no marker text.
     */
    override fun getTitle(): String = ""

    override fun getSnippet(): String = ""

    // Required by the clustering library's ClusterItem; null keeps the default z-index.
    override fun getZIndex(): Float? = null
}
