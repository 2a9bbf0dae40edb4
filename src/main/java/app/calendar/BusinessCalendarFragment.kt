/*
 * Shows a scrollable month calendar of business reservations, spanning ten months either side of
 * the current month, and reports day taps and month changes to whoever holds the fragment.
 * bindViews attaches the fragment to CalendarPresenter as both view and router, wires the toolbar,
 * arrow and scroll handlers, sets up the calendar and only then asks the presenter to load
 * reservations. The presenter later calls showReservations, which hands the map to the shared
 * dayBinder and redraws. A day tap goes from dayBinder's listener to the presenter's selectDate,
 * which calls onDaySelected back here.
 */
package app.calendar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import pl.calnenex.carsharing.renveNo.databinding.CsbFragmentCalendarBinding
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.express.traficar.R
import presentation.BaseViewFragment
import app.maintenance.viewBinding

class BusinessCalendarFragment : BaseViewFragment(),
    ReservationsView,
    CalendarCallbacks {
    @Inject
    lateinit var mPresenter: CalendarPresenter
    override fun getLayoutResId(): Int = R.layout.csb_fragment_calendar
    /**
     * Each callback is optional; while it is null the matching event is dropped. onMonthChanged
     * receives the month number (1 to 12) first and the year second.
     */
    var onClose: (() -> Unit)? = null
    var onMonthChanged: ((Int, Int) -> Unit)? = null
    var onDayClicked: (() -> Unit)? = null
    val binding by viewBinding(CsbFragmentCalendarBinding::bind)
    /**
     * A single binder instance is kept so that showReservations can later swap its reservation map
     * and the calendar picks it up on redraw.
     */
    private val dayBinder = CalendarDayBinder()

    override fun bindViews() {
        mPresenter.attachView(this)
        mPresenter.attachRouter(this)
        val toolbar = binding.toolbar
        toolbar.toolbarTitleTv.text = getString(R.string.csb_business_rides)
        toolbar.toolbarBtn.setImageResource(R.drawable.csb_ic_close_black)
        toolbar.toolbarBtn.setOnClickListener(FragmentClickListener(this, 0))
        binding.xCalendarPrevBtn.setOnClickListener(SpeedRatingClickListener(this, 0))
        binding.xCalendarNextBtn.setOnClickListener(TechniqueRatingClickListener(this, 0))
        binding.xCalendarCv.monthScrollListener = MonthChangeHandler(this, 0)

        // The visible range is 21 months: ten before the current month, the current month itself,
        // and ten after.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(10L)
        val endMonth = currentMonth.plusMonths(10L)
        val firstDayOfWeek = DayOfWeek.MONDAY
        val calendarView = binding.xCalendarCv
        calendarView.dayBinder = dayBinder
        calendarView.monthHeaderBinder = CalendarMonthBinder()
        calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        calendarView.scrollToMonth(currentMonth)
        // Month names come from a resource array by zero-based index, so January (value 1) reads
        // index 0; the array must list twelve names in calendar order.
        binding.xMonthTv.text = resources.getStringArray(R.array.csb_months)[currentMonth.month.value - 1]
        binding.xYearTv.text = currentMonth.year.toString()
        // DayClickListener reads this listener at click time, so it can be set after setup and
        // still reach every day cell.
        dayBinder.listener = DateOrRatingListener(this, 0)
        mPresenter.loadReservations()
    }

    override fun releaseViews() {
        mPresenter.clear()
    }

    /**
     * The map is given to the binder before notifyCalendarChanged, so the redraw already sees the
     * new data.
     */
    override fun showReservations(reservations: Map<LocalDate, List<MiviRix>>) {
        dayBinder.reservationsByDate = reservations
        binding.xCalendarCv.notifyCalendarChanged()
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    /**
     * Called by the presenter after it has stored the chosen date and its schedule in the
     * repository.
     */
    override fun onDaySelected() {
        onDayClicked?.invoke()
    }

    companion object
}
