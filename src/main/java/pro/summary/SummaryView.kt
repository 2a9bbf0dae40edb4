/*
 * Screen contract for showing one summary from five resource ids.
 */
package pro.summary

import app.maintenance.ScreenView2

interface SummaryView : ScreenView2 {
    fun showSummary(headerRes: Int, descriptionRes: Int, endingRes: Int, iconRes: Int, ratingIconRes: Int)
}
