package app.reservation3

import com.orhanobut.hawk.Hawk
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Stores state in Hawk and pushes a key through monthScheduleSubject so derived streams recompute
 * from storage.
 */
class ReservationRepositoryImpl @Inject constructor() : ReservationRepository {

    // emits a key whenever the month schedule changes, so mappers re-read it from storage
    private val monthScheduleSubject = BehaviorSubject.createDefault<String>("FIELD_INIT_SUBJECT")
    /**
     * A PublishSubject keeps nothing, so results published before a subscription are lost to that
     * subscriber.
     */
    private val searchResultSubject = PublishSubject.create<SearchResult>()

    /**
     * Because the BehaviorSubject replays its latest key, each new subscriber gets a grouping at
     * once.
     */
    override fun observeSchedulesByDate(): Observable<Map<LocalDate, List<MiviRix>>> =
        monthScheduleSubject
            .subscribeOn(Schedulers.io())
            .map(ScheduleByDateGrouper(this))

    override fun observeSearchResults(): Observable<SearchResult> =
        searchResultSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other streams there is no observeOn, so lists arrive on an io thread.
     */
    override fun observeScheduleForDay(dayOfMonth: Int): Observable<List<MiviRix>> =
        monthScheduleSubject
            .subscribeOn(Schedulers.io())
            .map(DayScheduleFilter(this, dayOfMonth))

    override fun getCompanyAddress(): String = Hawk.get("FIELD_COMPANY_ADDRESS", "")
    override fun setCompanyAddress(address: String) {
        Hawk.put("FIELD_COMPANY_ADDRESS", address)
    }

    override fun setDayReservation(reservation: MiviRix?) {
        Hawk.put("FIELD_DAY_RESERVATION", reservation)
    }

    override fun publishSearchResult(result: SearchResult) {
        searchResultSubject.onNext(result)
    }

    /**
     * Writes storage only and emits nothing, so no stream here reacts to it.
     */
    override fun setDaySchedule(schedule: List<MiviRix>) {
        Hawk.put("FIELD_DAY_SCHEDULE", schedule)
    }

    override fun setMonthSchedule(schedule: List<MiviRix>) {
        // The write must come before onNext so mappers reading storage see the new schedule.
        Hawk.put("FIELD_MONTH_SCHEDULE", schedule)
        monthScheduleSubject.onNext("FIELD_MONTH_SCHEDULE")
    }

    /**
     * If no date was ever stored, LocalDate.parse gets null and throws.
     */
    override fun getCurrentDate(): LocalDate = Hawk.get<String?>("FIELD_CURRENT_DATE").let {
        LocalDate.parse(it)
    }

    /**
     * The yyyy-MM-dd pattern matches LocalDate.parse's default ISO format used in getCurrentDate.
     */
    override fun setCurrentDate(date: LocalDate) {
        Hawk.put(
            "FIELD_CURRENT_DATE",
            DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        )
    }

    override fun getDayReservation(): MiviRix? =
        Hawk.get("FIELD_DAY_RESERVATION")

    /**
     * Only month-schedule changes trigger this; setDayReservation alone emits nothing, and
     * placeholder results are filtered out.
     */
    override fun observeDayReservation(): Observable<MiviRix> =
        monthScheduleSubject
            .map(DayReservationFinder(this))
            .filter(NotPlaceholderPredicate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
