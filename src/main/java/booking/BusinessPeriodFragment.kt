/*
 * Lets the user pick a business trip period on a calendar spanning three months, shows the chosen
 * start and end date-times, and passes them to BusinessTripPresenter on confirm. The fragment is
 * both the presenter's view and its router, so setupViews assigns mPresenter.view and
 * mPresenter.router before any call that reaches back through them. Selection state lives in
 * public fields (dayBinder, selectedDates, startDateTime, endDateTime) that helper classes such as
 * EndDateSelectionUpdater and PeriodDismissListener read and overwrite directly. LocalDateTime.MIN
 * in the date-time fields means no time has been picked yet.
 */
package booking

import android.app.TimePickerDialog
import app.zendavex.CalendarDayBinder
import app.zendavex.DaysOfWeekRenderer
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.DateSelection
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import app.ui.binding.FragmentBusinessPeriodPickerBinding
import app.mapper.BusinessTripMapper
import com.kizitonwose.calendar.view.CalendarView
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import pl.express.traficar.R

class BusinessPeriodFragment :
    BusinessBaseFragment<BusinessTripPresenter>(),
    BusinessPeriodView, BusinessPeriodNavigator {

    @Inject
    lateinit var mPresenter: BusinessTripPresenter

    override fun getLayoutId(): Int = R.layout.fragment_business_period_picker


    val dayBinder = CalendarDayBinder()
    /**
     * Day-level selection; when both dates are non-null, setupViews restores the period from the
     * stored date-times instead of reading the current trip.
     */
    var selectedDates = DateSelection(null, null)
    /**
     * LocalDateTime.MIN marks an unset value, and PeriodDismissListener compares against it to
     * choose which calendar selection to restore.
     */
    var startDateTime: LocalDateTime = LocalDateTime.MIN
    var endDateTime: LocalDateTime = LocalDateTime.MIN
    /**
     * Formats day and month only, so 3 March becomes 03.03; callers append the time themselves.
     */
    val dateFormatter = DateTimeFormatter.ofPattern("dd.MM")
    val binding: FragmentBusinessPeriodPickerBinding by viewBinding(ViewBinder)

    override fun setupViews() {
        (activity as BaseNavigationActivity).setToolbarTitle(
            getString(R.string.period_picker_title)
        )
        binding.nextMonthImage.setOnClickListener {
            getCalendarView().smoothForwardScroll()
        }
        binding.previousMonthImage.setOnClickListener {
            getCalendarView().smoothBackwardScroll()
        }
        binding.confirmButton.setOnClickListener {
            this.onConfirmClicked()
        }

        getCalendarView().monthScrollListener = MonthScrollListener(this)

        // The calendar covers the current month and the next two, for example May to July, and
        // opens on the current month.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(0)
        val endMonth = currentMonth.plusMonths(2)
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Month names are read by a zero-based index, so month value 1 (January) selects element
        // 0.
        binding.calendarMonthYearText.text = resources.getString(
            R.string.concate_two_strings,
            resources.getStringArray(R.array.csb_months)[currentMonth.month.value - 1],
            currentMonth.year.toString()
        )
        getCalendarView().apply {
            dayBinder = this@BusinessPeriodFragment.dayBinder
            setup(startMonth, endMonth, firstDayOfWeek)
            scrollToMonth(currentMonth)
            monthHeaderBinder = DaysOfWeekRenderer()
        }

        dayBinder.apply {
            listener = BusinessTripMapper(this@BusinessPeriodFragment)
        }
        // Assigned before the internal-flow and editing-flow checks below, which reach the view
        // through mPresenter.view.
        mPresenter.view = this
        mPresenter.router = this

        // A missing argument counts as false, which disables the presenter and shows the
        // internal-trips warning.
        val isInternalFlow = arguments?.getBoolean("IS_INTERNAL_FLOW") ?: false
        mPresenter.isEnabled = isInternalFlow
        if (!isInternalFlow) {
            mPresenter.view?.showInternalTripsWarning()
        }

        if (selectedDates.startDate != null && selectedDates.endDate != null) {
            showSelectedPeriod(startDateTime, endDateTime)
        } else {
            val isEditingFlow = arguments?.getBoolean("IS_EDITING_FLOW") ?: false
            if (isEditingFlow) {
                val startPeriodDate = mPresenter.businessTripLogic.getCurrentTrip()?.startDate
                val endPeriodDate = mPresenter.businessTripLogic.getCurrentTrip()?.endDate
                if (startPeriodDate != null && endPeriodDate != null) {
                    mPresenter.view?.showSelectedPeriod(startPeriodDate, endPeriodDate)
                }
            }
        }
    }

    override fun onConfirmClicked() {
        // Sends the stored date-times as they are, which can still be LocalDateTime.MIN if no time
        // was picked; a missing editing flag counts as false.
        mPresenter.onConfirmClicked(startDateTime, endDateTime, arguments?.getBoolean("IS_EDITING_FLOW") ?: false)
    }

    override fun showConfirmButton() {
        binding.confirmButton.show()
    }

    override fun onBackClicked() {
        mPresenter.disposeAll()
    }

    override fun showInternalTripsWarning() {
        binding.warningTooltip.show()
        binding.warningDescription.text = getString(R.string.business_only_internal_trips_tooltip)
    }

    override fun hideConfirmButton() {
        binding.confirmButton.hide()
    }

    override fun openNextScreen() {
        dispatchEvent(BusinessTripEvent.InfoEvent)
    }

    /**
     * Updates all three selection fields, then writes each label as day.month followed by
     * hour:minute.
     */
    override fun showSelectedPeriod(startDate: LocalDateTime, endDate: LocalDateTime) {
        selectedDates = DateSelection(startDate.toLocalDate(), endDate.toLocalDate())
        startDateTime = startDate
        endDateTime = endDate
        binding.startDateText.text = dateFormatter.format(selectedDates.startDate)
        // Only the minutes are zero-padded, so 9:05 prints as "9:05" and 14:30 as "14:30"; hours
        // keep a single digit.
        if (startDate.minute < 10) {
            binding.startDateText.append(", ${startDate.hour}:0${startDate.minute}")
        } else {
            binding.startDateText.append(", ${startDate.hour}:${startDate.minute}")
        }
        binding.endDateText.text = dateFormatter.format(selectedDates.endDate)
        if (endDate.minute < 10) {
            binding.endDateText.append(", ${endDate.hour}:0${endDate.minute}")
        } else {
            binding.endDateText.append(", ${endDate.hour}:${endDate.minute}")
        }
        showConfirmButton()
        // Makes the calendar rebind every day cell so the new period is redrawn.
        getCalendarView().notifyCalendarChanged()
    }

    override fun openEditScreen() {
        // This picker always opens the destination screen with multiple-days mode off.
        val multipleDaysMode = false
        val isEditingFlow = arguments?.getBoolean("IS_EDITING_FLOW") ?: false
        dispatchEvent(
            BusinessTripEvent.DestinationEvent(multipleDaysMode, isEditingFlow)
        )
    }

    /**
     * Opens a 24-hour time picker preset to the current time and passes the chosen hour and minute
     * to onTimeSelect through TimePickerListener. Dismissing the dialog, whether or not a time was
     * set, runs PeriodDismissListener to bring the calendar selection back in line.
     */
    fun showTimePicker(onTimeSelect: (Int, Int) -> Unit) {
        var dateForTimePicker = LocalDateTime.now()
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            R.style.DateTimePickerDialogStyle,
            TimePickerListener(onTimeSelect),
            dateForTimePicker.hour,
            dateForTimePicker.minute,
            true
        )
        timePickerDialog.setOnDismissListener(PeriodDismissListener(this))
        timePickerDialog.show()
    }

    fun getCalendarView(): CalendarView {
        return binding.calendarView
    }

    companion object {
        /**
         * Factory the viewBinding delegate uses to create the binding property from the fragment's
         * view.
         */
        private val ViewBinder = FragmentBusinessPeriodPickerBinding::bind
    }
}
