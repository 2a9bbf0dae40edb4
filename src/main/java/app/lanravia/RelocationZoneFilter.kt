/*
 * Accepts a zone only when its type is RELOCATION_TARGET and rejects every other zone type.
 */
package app.lanravia

import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.util.api.area.ZoneType
import io.reactivex.rxjava3.functions.Predicate

object RelocationZoneFilter : Predicate<Zone> {

    override fun test(t: Zone): Boolean {
        return t.type == ZoneType.RELOCATION_TARGET
    }
}
