/*
 * Turns a zones response into a Single holding one list of area items. It treats a null zone list
 * as empty and keeps only relocation targets. ZoneAreaMapper maps each remaining zone to an
 * Observable of lists, and those lists are joined into one.
 */
package app.lanravia

import app.reservation2.ZoneAreaMapper
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.common.AreaItem
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlattenIterable

class ZonesMapper(val repository: SolveToRepositoryImpl)
    : Function<ZonesWithGroupResponse, Single<List<AreaItem>>> {
    override fun apply(o: ZonesWithGroupResponse): Single<List<AreaItem>> {
        // Keeps only relocation targets, maps them and collects the results into one list
        val zones = Observable.fromIterable(o.zones ?: emptyList())
                .filter(RelocationZoneFilter)
                .flatMap(ZoneAreaMapper(repository, 1) as Function<Zone, Observable<List<Any>>>)
        // Each inner list is spread into its elements, and toList emits once the stream completes.
        // When no zone passes the filter, the result is an empty list.
        return ObservableFlattenIterable(zones, ListPassThroughMapper).toList() as Single<List<AreaItem>>
    }
}
