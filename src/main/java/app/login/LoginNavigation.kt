package app.login

import app.maintenance.NavigationRouter

/**
 * Where the login screen leads: the SMS code screen of a second factor, or the home screen once
 * the user is signed in. LoginFragment implements it together with RideScreenView.
 */
interface LoginNavigation : NavigationRouter {
    fun openTwoFactorCode()
    fun openMainScreen()
    fun openMaintenanceScreen()
}
