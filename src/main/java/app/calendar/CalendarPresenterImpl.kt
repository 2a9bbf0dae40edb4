/*
 * Subscribes to reservations grouped by date from ReservationRepository and keeps the latest map
 * in reservations. ReservationsConsumer both caches that map and pushes it to the view. selectDate
 * reads the cached map, so it sees an empty map until the first emission arrives.
 */
package app.calendar

import app.reservation3.ReservationRepository
import java.time.LocalDate
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import presentation.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo

class CalendarPresenterImpl
@Inject
constructor(
    private val config: ReservationRepository
) : BasePresenter<ReservationsView, CalendarCallbacks>(), CalendarPresenter {
    // Replaced as a whole on each emission; it is never merged.
    var reservations: Map<LocalDate, List<MiviRix>> = emptyMap()

    override fun loadReservations() {
        // Results are delivered on the main thread, errors go to ErrorLogger and completion is
        // ignored; the disposable joins subscriptions with the presenter's other streams.
        val disposable = config.observeSchedulesByDate()
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReservationsConsumer(this, 0),
                ErrorLogger,
                Functions.EMPTY_ACTION,
            )
        disposable.addTo(subscriptions)
    }


    override fun selectDate(date: LocalDate) {
        val dailyReservations = reservations[date]
        // A date with no entry stores an empty list, so the repository never keeps the schedule of
        // a previously chosen day.
        if (dailyReservations != null) {
            config.setDaySchedule(dailyReservations)
        } else {
            config.setDaySchedule(emptyList())
        }
        // Schedule and date are written before the router is notified, so the callback's handler
        // can already read them.
        config.setCurrentDate(date)
        (router as CalendarCallbacks?)?.onDaySelected()
    }
}
