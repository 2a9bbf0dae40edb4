/*
 * One callback type for two owners, chosen by kind. Kind 0 forwards a tapped calendar date to the
 * fragment's presenter. Any other kind applies an EcoRating to a RideSummaryPresenter. Pairing a
 * kind with the wrong owner or value type fails with a ClassCastException.
 */
package app.calendar

import app.finalgrade.RideSummaryPresenter
import java.time.LocalDate
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating

class DateOrRatingListener(
    private val owner: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (owner as BusinessCalendarFragment).mPresenter.selectDate(value as LocalDate)
            else -> {
                val ecoRating = value as EcoRating
                val summaryPresenter = owner as RideSummaryPresenter
                // finalGrade is replaced by a copy carrying the new rating, then the whole summary
                // is redrawn from it.
                summaryPresenter.finalGrade = summaryPresenter.finalGrade.copy(ecoRating = ecoRating)
                summaryPresenter.showSummary(summaryPresenter.finalGrade)
            }
        }
    }
}
