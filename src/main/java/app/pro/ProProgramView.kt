/*
 * Contract a presenter uses to switch the programme screen between active, savings, abandoned,
 * rating and dialog displays.
 */
package app.pro

import androidx.annotation.DrawableRes
import app.maintenance.ScreenView2

interface ProProgramView: ScreenView2 {
    fun showLeaveDialog()
    fun showAbandonedState()
    fun showActiveState()
    fun showSavings(discount: String, saved: String, totalAction: String)
    fun showRating(@DrawableRes icon: Int, ratingText: String)
    fun showInitDialog()
}
