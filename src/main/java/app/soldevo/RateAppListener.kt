/*
 * Navigation out of the rating dialog: to the reservation survey or to the store review.
 */
package app.soldevo

import app.maintenance.BottomSheetHost

interface RateAppListener: BottomSheetHost {
    fun showSurvey(reservationId: Long?)
    fun showRateDialog()
}
