package app.lanravia

import app.reservation2.ZoneAreaMapper
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse

class ZonesMapper(val repository: SolveToRepositoryImpl)
    : pa.d_2<ZonesWithGroupResponse, ma.p_2<*>> {
    override fun apply(o: ZonesWithGroupResponse): ma.p_2<*> {
        // Keeps only relocation targets, maps them and collects the results into one list
        val zones = ma.j_2.i(o.zones ?: emptyList())
                .f(RelocationZoneFilter)
                .g(ZoneAreaMapper(repository, 1))
        return ya.t_2(zones, ListPassThroughMapper).q()
    }
}
