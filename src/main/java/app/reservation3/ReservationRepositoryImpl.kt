package app.reservation3

import com.orhanobut.hawk.Hawk
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import ya.b0_2
import ya.c0_2

/**
 * All state except search results lives in Hawk under FIELD_ keys, so separate instances share it.
 */
class ReservationRepositoryImpl @Inject constructor() : ReservationRepository {

    // emits a key whenever the month schedule changes, so mappers re-read it from storage
    private val monthScheduleSubject = lb.a_2.r<String>("FIELD_INIT_SUBJECT")
    /**
     * Search results are held only in memory and never written to storage.
     */
    private val searchResultSubject = lb.b_2<SearchResult>()

    override fun observeSchedulesByDate(): b0_2<String, Map<LocalDate, List<MiviRix>>> =
        monthScheduleSubject
            .p(kb.a_2.c)
            .l(ScheduleByDateGrouper(this))

    override fun observeSearchResults(): c0_2<SearchResult> =
        searchResultSubject
            .p(kb.a_2.c)
            .m(la.a_2.a())

    override fun observeScheduleForDay(dayOfMonth: Int): b0_2<String, List<MiviRix>> =
        monthScheduleSubject
            .p(kb.a_2.c)
            .l(DayScheduleFilter(this, dayOfMonth))

    /**
     * Empty string when no address has been saved.
     */
    override fun getCompanyAddress(): String = Hawk.get("FIELD_COMPANY_ADDRESS", "")
    override fun setCompanyAddress(address: String) {
        Hawk.put("FIELD_COMPANY_ADDRESS", address)
    }

    /**
     * Emits nothing; observers of the day reservation update only on the next month-schedule
     * change.
     */
    override fun setDayReservation(reservation: MiviRix?) {
        Hawk.put("FIELD_DAY_RESERVATION", reservation)
    }

    override fun publishSearchResult(result: SearchResult) {
        searchResultSubject.onNext(result)
    }

    override fun setDaySchedule(schedule: List<MiviRix>) {
        Hawk.put("FIELD_DAY_SCHEDULE", schedule)
    }

    /**
     * Storage must be written before emitting: mappers read storage on each emission, so the
     * reverse order would deliver the previous schedule.
     */
    override fun setMonthSchedule(schedule: List<MiviRix>) {
        Hawk.put("FIELD_MONTH_SCHEDULE", schedule)
        monthScheduleSubject.onNext("FIELD_MONTH_SCHEDULE")
    }

    /**
     * Expects the yyyy-MM-dd text written by setCurrentDate.
     */
    override fun getCurrentDate(): LocalDate = Hawk.get<String?>("FIELD_CURRENT_DATE").let {
        LocalDate.parse(it)
    }

    override fun setCurrentDate(date: LocalDate) {
        Hawk.put(
            "FIELD_CURRENT_DATE",
            DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        )
    }

    override fun getDayReservation(): MiviRix? =
        Hawk.get("FIELD_DAY_RESERVATION")

    /**
     * Placeholders are dropped, so nothing is emitted while no day reservation is stored.
     */
    override fun observeDayReservation(): c0_2<MiviRix> =
        monthScheduleSubject
            .l(DayReservationFinder(this))
            .f(NotPlaceholderPredicate)
            .p(kb.a_2.c)
            .m(la.a_2.a())
}
