/*
 * Contract for the final-grade screen: it receives preformatted texts, a colour and two
 * sub-ratings, and can open a sub-grade dialog.
 */
package app.finalgrade

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.talsaLor.SubGradeData

interface FinalGradeView : ScreenView2 {

    fun showFinalGrade(
        reservationDistance: String?,
        reservationTime: String?,
        rating: String?,
        ratingColor: Int?,
        speedRating: Double?,
        techniqueRating: Double?
    )

    fun showSubGradeDialog(gradeData: SubGradeData?)

}
