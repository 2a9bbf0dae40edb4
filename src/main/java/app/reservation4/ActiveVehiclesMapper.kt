/*
 * Builds the display list for active relocations. The relocations are sorted newest start date
 * first and grouped by calendar month, and each month gets a VehicleItem.Title followed by one
 * VehicleItem.Item per relocation. The list is returned paired with the raw active list.
 */
package app.reservation4

import app.carsharing.support.AmountChecker
import java.time.YearMonth
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicles
import pl.calnenex.carsharing.data.main.VehicleItem

internal class ActiveVehiclesMapper(private val service: ScheduleReservationServiceImpl)
    : Function<RelocationVehicles, Pair<List<VehicleItem>, List<RelocationVehicle>>> {
    override fun apply(t: RelocationVehicles): Pair<List<VehicleItem>, List<RelocationVehicle>> {
        val items = mutableListOf<VehicleItem>()
        // sortedWith returns a new list and leaves t.active untouched; groupBy keeps first-seen
        // key order, so the months also come out newest first.
        val sorted = t.active.sortedWith(StartDateComparator())
        // One title row per month, followed by that month's vehicles
        val groups = sorted.groupBy { relocation -> YearMonth.from(relocation.startDate) }
        // The month-name lookup uses monthValue - 1, so getMonthNames() needs twelve entries with
        // January at index 0; for example, March (3) reads index 2.
        groups.forEach { group ->
            val header = VehicleItem.Title(AmountChecker.formatYearMonth(group.key),
                    service.resourceProvider.getMonthNames()[group.key.monthValue - 1])
            items.add(header)
            items.addAll(group.value.map { relocation ->
                VehicleItem.Item(relocation.id.toString(), relocation.status,
                        relocation.startDate, relocation.parking, relocation.className, relocation.imageUrl)
            })
        }
        // This is t.active in its original order, not the sorted copy, so its positions do not
        // line up with items, which also holds title rows.
        return Pair(items, t.active)
    }
}
