package app.lanravia

import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.util.api.area.ZoneType

object RelocationZoneFilter : pa.e_2<Zone> {

    /**
     * Only RELOCATION_TARGET zones pass; every other zone type is dropped.
     */
    override fun test(t: Zone): Boolean {
        return t.type == ZoneType.RELOCATION_TARGET
    }
}
