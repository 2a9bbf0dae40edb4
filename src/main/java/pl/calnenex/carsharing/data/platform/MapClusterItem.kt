/*
 * Describes a map place marker as a ClusterItem for the clustering library, carrying an image URL,
 * place-count strings and type ids.
 */
package pl.calnenex.carsharing.data.platform

import com.google.maps.android.clustering.ClusterItem

import app.format.toGmsLatLng

import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * As a data class, its equality and hashCode cover every constructor field, including pos.
 */
data class MapClusterItem(
    val location: LatLng,
    val imageUrl: String?,
    val emptyPlacesStr: String?,
    val allPlacesStr: String?,
    val markerType: MarkerType,
    val mapItemTypeId: Int?,
    val placesSparseId: Int?,
    val pos: Int,
) : ClusterItem {

    override fun getPosition(): com.google.android.gms.maps.model.LatLng {
        return location.toGmsLatLng()
    }

    /**
     * Title and snippet are null here, unlike the empty strings the car and city items return.
     */
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    // Required by the clustering library's ClusterItem; null keeps the default z-index.
    override fun getZIndex(): Float? = null
}
