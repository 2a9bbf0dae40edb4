package app.calendar

import app.finalgrade.RideSummaryPresenter
import java.time.LocalDate
import pl.calnenex.carsharing.data.api.talsaLor.TalsaLor

/**
 * Kind 0 treats the value as a picked LocalDate. Any other kind treats it as an TalsaLor, stores
 * it, and redraws the summary.
 */
class DateOrRatingListener(
    private val owner: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (owner as BusinessCalendarFragment).mPresenter.selectDate(value as LocalDate)
            else -> {
                val talsaLor = value as TalsaLor
                val summaryPresenter = owner as RideSummaryPresenter
                summaryPresenter.finalGrade = summaryPresenter.finalGrade.copy(talsaLor = talsaLor)
                summaryPresenter.showSummary(summaryPresenter.finalGrade)
            }
        }
    }
}
