/*
 * Navigation calls the verification presenter's router can make beyond NavigationRouter.
 */
package verification

import app.maintenance.NavigationRouter

interface VerificationNavigator : NavigationRouter {
    fun openReservationSummary(reservationSummary: Int)
    fun openMainScreen()
}
