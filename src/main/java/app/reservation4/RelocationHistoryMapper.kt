/*
 * Builds the display list for relocation history. The entries are sorted with
 * RelocationStartDateComparator and grouped by calendar month, and each month gets a
 * VehicleItem.Title followed by one VehicleItem.Item per entry. The list is returned paired with
 * the raw history list.
 */
package app.reservation4

import app.carsharing.support.AmountChecker
import java.time.YearMonth
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicles
import pl.calnenex.carsharing.data.main.VehicleItem

internal class RelocationHistoryMapper(private val service: ScheduleReservationServiceImpl)
    : Function<RelocationVehicles, Pair<List<VehicleItem>, List<RelocationVehicle>>> {
    override fun apply(t: RelocationVehicles): Pair<List<VehicleItem>, List<RelocationVehicle>> {
        val items = mutableListOf<VehicleItem>()
        val sorted = t.history.sortedWith(RelocationStartDateComparator())
        // One title row per month, followed by that month's vehicles
        val groups = sorted.groupBy { relocation -> YearMonth.from(relocation.startDate) }
        // getMonthNames() is indexed by monthValue - 1 (1..12), so it needs twelve names starting
        // with January.
        groups.forEach { group ->
            val header = VehicleItem.Title(AmountChecker.formatYearMonth(group.key),
                    service.resourceProvider.getMonthNames()[group.key.monthValue - 1])
            items.add(header)
            items.addAll(group.value.map { relocation ->
                VehicleItem.Item(relocation.id.toString(), relocation.status,
                        relocation.startDate, relocation.parking, relocation.className, relocation.imageUrl)
            })
        }
        // This is t.history unsorted, so its indices do not match items, which also contain title
        // rows.
        return Pair(items, t.history)
    }
}
