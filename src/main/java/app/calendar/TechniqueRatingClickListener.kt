/*
 * Click handler for the forward arrow and the technique rating, chosen by kind. Kind 0 scrolls the
 * business calendar one month past its first visible month. Any other kind logs the click and
 * opens a dialog built from the TECHNIQUE sub-rating of the ride summary's eco rating.
 */
package app.calendar

import android.view.View
import androidx.fragment.app.Fragment
import app.finalgrade.FinalGradeFragment
import app.finalgrade.RideSummaryPresenter
import app.format.AppFormatter
import com.kizitonwose.calendar.core.nextMonth
import pl.calnenex.carsharing.data.api.reservation.SubratingCode

class TechniqueRatingClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (fragment as BusinessCalendarFragment).run {
                // The scroll happens only when a first visible month exists, and it moves one
                // month forward from that month.
                binding.xCalendarCv.findFirstVisibleMonth()?.let {
                    binding.xCalendarCv.smoothScrollToMonth(it.yearMonth.nextMonth)
                }
            }
            else -> {
                val summaryPresenter = (fragment as FinalGradeFragment).mPresenter as RideSummaryPresenter
                summaryPresenter.analyticsManager.logSubRatingClicked()
                // A missing eco rating, missing sub-rating list or missing TECHNIQUE entry leaves
                // subRating null, and the dialog is still built from it.
                val subRating = summaryPresenter.finalGrade.ecoRating?.subRatings?.find {
                    it.code == SubratingCode.TECHNIQUE
                }
                summaryPresenter.view?.showSubGradeDialog(AppFormatter.buildSubGrade(
                    rating = subRating,
                    resourceProvider = summaryPresenter.resourceProvider
                ))
            }
        }
    }
}
