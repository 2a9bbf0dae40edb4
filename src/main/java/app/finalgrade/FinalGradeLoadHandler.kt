/*
 * Turns a loaded FinalGradeItem into display texts for the bound FinalGradeView. The item is
 * stored on the presenter first, so it is kept even when no view is bound and nothing is shown.
 */
package app.finalgrade

import app.format.AppFormatter
import pl.calnenex.carsharing.data.api.reservation.SubratingCode
import pl.calnenex.carsharing.data.main.FinalGradeItem

class FinalGradeLoadHandler(val presenter: RideSummaryPresenter) : (FinalGradeItem) -> Unit {
    override fun invoke(finalGrade: FinalGradeItem) {
        presenter.finalGrade = finalGrade
        presenter.view?.run {
            // Non-positive distances show "0 km". Other distances round to whole kilometres, so
            // 12.6 becomes "13 km".
            val reservationDistance = finalGrade.totalKm.let { distance ->
                when {
                    distance <= 0 -> "0 km"
                    else -> "%.0f km".format(distance)
                }
            }
            // Hours are not capped, and minutes % 1440 % 60 equals minutes % 60. For example, 135
            // gives "02:15 h" and 1500 gives "25:00 h".
            val reservationTime = finalGrade.totalMinutes.let { minutes ->
                when {
                    minutes <= 0 -> "00:00 h"
                    else -> "%02d:%02d h".format(minutes / 60, minutes % 1440 % 60)
                }
            }
            val rating = AppFormatter.formatRating(finalGrade.ecoRating?.rating)
            val ratingColor = presenter.getRatingColor(finalGrade.ecoRating?.rating)
            val speedRating =
                presenter.averageSubRating(finalGrade.ecoRating, SubratingCode.SPEED)
            val techniqueRating =
                presenter.averageSubRating(finalGrade.ecoRating, SubratingCode.TECHNIQUE)
            showFinalGrade(
                reservationDistance,
                reservationTime,
                rating,
                ratingColor,
                speedRating,
                techniqueRating
            )
        }
    }
}
