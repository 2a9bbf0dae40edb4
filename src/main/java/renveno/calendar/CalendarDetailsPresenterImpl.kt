/*
 * Loads the repository's current day, streams that day's schedule through ReservationMapper onto
 * the main thread, hands the items to ReservationsConsumer for display, and sets the toolbar text
 * to the day and full month name, e.g. "5 March". The mapper also stores the raw reservations
 * here, so item clicks can look them up by the same position. Item clicks and the add action store
 * a selection in the repository and then notify the view.
 */
package renveno.calendar

import app.reservation3.ReservationRepository
import app.reservation3.ResourceProvider
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.renveNo.module.data.BusinessReservationItem
import presentation.BasePresenter
import presentation.MvpFragmentView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo

class CalendarDetailsPresenterImpl @Inject constructor(
        val config: ReservationRepository,
        val resourceProvider: ResourceProvider,
) : BasePresenter<CalendarDetailsView, MvpFragmentView>(), CalendarDetailsPresenter {

    var reservations: List<MiviRix> = listOf()

    override fun attachView(view: CalendarDetailsView) {
        super.attachView(view)
        val date = config.getCurrentDate()
        // Only a date before today is past, e.g. today the 5th and date the 4th gives true.
        val isPast = LocalDate.now() > date
        // The schedule is requested by day of month only.
        val disposable = config.observeScheduleForDay(date.dayOfMonth)
                .map(ReservationMapper<List<MiviRix>, List<BusinessReservationItem>>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReservationsConsumer(this, isPast), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        // Tracked in subscriptions so it can be disposed along with the presenter's other
        // subscriptions.
        disposable.addTo(subscriptions)
        (this.view as CalendarDetailsView?)?.showDate("${date.dayOfMonth} ${date.month?.getDisplayName(TextStyle.FULL, Locale.getDefault())}")
    }

    override fun onItemClicked(position: Int) {
        // position must fall within the list the mapper last stored; before any emission that list
        // is empty and any index throws.
        config.setDayReservation(reservations[position])
        (view as CalendarDetailsView?)?.onSelectionChanged()
    }

    override fun onAddClicked() {
        // The add action stores no selected reservation before notifying the view.
        config.setDayReservation(null)
        (view as CalendarDetailsView?)?.onSelectionChanged()
    }
}
