/*
 * Collects one model-type group into a list, which is emitted when the group completes;
 * flatMapSingle turns every group into one list this way.
 */
package app.carlist

import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable

object ItemValueMapper: Function<GroupedObservable<Long, CarClusterItem>, Single<List<CarClusterItem>>> {
    override fun apply(param: GroupedObservable<Long, CarClusterItem>): Single<List<CarClusterItem>> = param.toList()
}
