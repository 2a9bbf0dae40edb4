/*
 * Callback whose effect depends on kind. Kind 0 refreshes the calendar fragment's month and year
 * labels after a scroll and reports the new month. Kind 1 shows an internal-server message on the
 * business-trip view. Any other kind shows a generic warning on the phone-verification view. Only
 * kind 0 reads the value argument.
 */
package app.calendar

import app.phoneverification.PhoneVerificationPresenter
import businesstrip.BusinessTripPresenter
import com.kizitonwose.calendar.core.CalendarMonth
import pl.express.traficar.R

class MonthChangeHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (owner as BusinessCalendarFragment).run {
                val calendarMonth = value as CalendarMonth
                // Same zero-based lookup as in bindViews: a December month has value 12 and reads
                // index 11.
                binding.xMonthTv.text = resources.getStringArray(R.array.csb_months)[calendarMonth.yearMonth.month.value - 1]
                val yearMonth = calendarMonth.yearMonth
                binding.xYearTv.text = yearMonth.year.toString()
                // Labels are updated before the outside callback runs, and the callback gets the
                // month first and the year second.
                onMonthChanged?.invoke(yearMonth.month.value, yearMonth.year)
            }
            1 -> (owner as BusinessTripPresenter).view?.showInfoRes(R.string.error_internal_server)
           else -> (owner as PhoneVerificationPresenter).view?.showWarningRes(R.string.error_something_went_wrong)
        }
    }
}
