/*
 * Screen contract with switches to enable or disable the next button.
 */
package app.reservation6

import app.maintenance.ScreenView2

interface PlanReservationView : ScreenView2 {
    fun disableNextButton()
    fun enableNextButton()
}
