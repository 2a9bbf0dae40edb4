/*
 * Keys each cluster group by its first item's marker type; it throws on an empty list or a null
 * marker type.
 */
package app.carlist

import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import io.reactivex.rxjava3.functions.Function

object FirstMarkerTypeMapper: Function<List<CarClusterItem>, MarkerType> {
    override fun apply(param: List<CarClusterItem>): MarkerType = param[0].markerType!!
}
