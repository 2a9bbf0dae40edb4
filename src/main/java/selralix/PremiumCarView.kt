/*
 * Contract the premium car fragment implements: action button visibility, requirement icons and
 * values, navigation to car details or regulations, plus bottom-sheet control.
 */
package selralix

import androidx.annotation.DrawableRes
import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface PremiumCarView : BottomSheetController, ScreenView2 {
    fun openCarDetails()
    fun showReservationButton()
    fun hideReservationButton()
    fun showRequirements(scoreRequirements: Double, kmRequirements: Double, userScore: Double, userKm: Double)
    fun setRequirementIcons(@DrawableRes kmRequirementsIcon: Int, @DrawableRes scoreRequirementsIcon: Int)
    fun openRegulations()
}
