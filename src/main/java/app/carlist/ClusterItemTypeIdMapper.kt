/*
 * Gives the grouping key for cluster items: the model type id, or -1 when it is null.
 */
package app.carlist

import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import io.reactivex.rxjava3.functions.Function

object ClusterItemTypeIdMapper: Function<CarClusterItem, Long> {
    override fun apply(param: CarClusterItem): Long = param.carModelTypeId ?: -1
}
