/*
 * Turns one group of cluster items into a CarCluster whose icon comes from the first item's model
 * type; an empty list throws.
 */
package app.carlist

import pl.calnenex.carsharing.data.common.maps.CarCluster
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import io.reactivex.rxjava3.functions.Function

class ClusterMapper(private val owner: CarListRepository): Function<List<CarClusterItem>, CarCluster> {
    override fun apply(param: List<CarClusterItem>): CarCluster = CarCluster(
        carClusterItemList = param,
        carClusterIcon = owner.mapDrawableStore.getClusterCarPin(param[0].carModelTypeId)
    )
}
