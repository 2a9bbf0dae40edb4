/*
 * Pairs a list of car cluster items with one bitmap icon for the whole group.
 */
package pl.calnenex.carsharing.data.common.maps

import android.graphics.Bitmap

class CarCluster(
    val carClusterItemList: List<CarClusterItem>,
    val carClusterIcon: Bitmap
)
