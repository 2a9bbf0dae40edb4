/*
 * Declares the reservation state store: company address, month and day schedules, the chosen day
 * reservation, current date and search results. The observe methods expose changes as streams,
 * while get and set calls read or write values directly.
 */
package app.reservation3

import java.time.LocalDate
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.renveNo.module.data.SearchResult
import io.reactivex.rxjava3.core.Observable

interface ReservationRepository {

    fun getCompanyAddress(): String
    fun setCompanyAddress(address: String)

    fun setMonthSchedule(schedule: List<MiviRix>)
    /**
     * Emits month-schedule entries grouped by the calendar date of their start.
     */
    fun observeSchedulesByDate(): Observable<Map<LocalDate, List<MiviRix>>>

    fun setDaySchedule(schedule: List<MiviRix>)
    fun observeScheduleForDay(dayOfMonth: Int): Observable<List<MiviRix>>

    fun setDayReservation(reservation: MiviRix?)
    fun getDayReservation(): MiviRix?
    fun observeDayReservation(): Observable<MiviRix>

    fun publishSearchResult(result: SearchResult)
    fun observeSearchResults(): Observable<SearchResult>

    fun getCurrentDate(): LocalDate
    fun setCurrentDate(date: LocalDate)
}
