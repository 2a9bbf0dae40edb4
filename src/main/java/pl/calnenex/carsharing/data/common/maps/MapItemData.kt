/*
 * Groups clustered map items with one pin bitmap and one cluster bitmap; the item list can be
 * reassigned.
 */
package pl.calnenex.carsharing.data.common.maps

import android.graphics.Bitmap

data class MapItemData(
    var mapItems: List<MapClusteredItem>,
    val pinImage: Bitmap,
    val clusterImage: Bitmap
)
