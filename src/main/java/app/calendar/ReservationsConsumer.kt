/*
 * RxJava consumer switched by kind. Kind 0 takes the date-keyed reservation map, stores it in
 * CalendarPresenterImpl and shows it on the attached view, if there is one. Other kinds save map
 * item types and the time of saving into a CacheUpdater's config. The generic map cast is
 * unchecked, so a wrong element type only surfaces when the entries are used.
 */
package app.calendar

import app.resources.CacheUpdater
import java.time.LocalDate
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.data.api.map.MapItemType
import pl.calnenex.carsharing.data.api.map.MapItemTypeResponse
import io.reactivex.rxjava3.functions.Consumer

class ReservationsConsumer(
    private val owner: Any,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val reservations = value as Map<LocalDate, List<MiviRix>>
                (owner as CalendarPresenterImpl).run {
                    // The map is stored before it is shown, so a date tapped on the redrawn
                    // calendar is looked up in the same map.
                    this.reservations = reservations
                    (view as ReservationsView?)?.showReservations(reservations)
                }
            }
            else -> {
                val response = value as MapItemTypeResponse
                val updater = owner as CacheUpdater
                // The update time is saved as epoch milliseconds just before the new list is
                // written.
                updater.config.mapItemTypesUpdateDate = System.currentTimeMillis()
                val mapItemTypes: List<MapItemType> = response.mapItemTypes
                updater.config.mapItemTypes = mapItemTypes
            }
        }
    }
}
