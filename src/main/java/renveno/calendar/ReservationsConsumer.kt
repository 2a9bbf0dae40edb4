/*
 * Takes the mapped items and passes them, with the isPast flag fixed at construction, to the
 * presenter's view, doing nothing when the view is null.
 */
package renveno.calendar

import pl.calnenex.carsharing.renveNo.module.data.BusinessReservationItem
import io.reactivex.rxjava3.functions.Consumer

class ReservationsConsumer<T : Any>(
        val presenter: CalendarDetailsPresenterImpl,
        val isPast: Boolean) : Consumer<T> {

    override fun accept(reservationItems: T) {
        (presenter.view as CalendarDetailsView?)?.showReservations(reservationItems as List<BusinessReservationItem>, isPast)
    }
}
