package app.lanravia

import app.reservation2.ZoneAreaMapper
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlattenIterable

class ZonesMapper(val repository: SolveToRepositoryImpl)
    : Function<ZonesWithGroupResponse, Single<*>> {
    override fun apply(o: ZonesWithGroupResponse): Single<*> {
        // Keeps only relocation targets, maps them and collects the results into one list
        val zones = Observable.fromIterable(o.zones ?: emptyList())
                .filter(RelocationZoneFilter)
                .flatMap(ZoneAreaMapper(repository, 1))
        return ObservableFlattenIterable(zones, ListPassThroughMapper).toList()
    }
}
