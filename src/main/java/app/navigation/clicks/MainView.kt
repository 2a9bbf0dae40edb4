/*
 * Declares the navigation actions a main screen offers on top of NavigationRouter: menu,
 * reservations, car list, camera, help, info, news, profile, ride history, payments, program
 * details and screens opened by title text.
 */
package app.navigation.clicks

import app.maintenance.NavigationRouter

interface MainView : NavigationRouter {
    fun showMenu()

    fun refreshMenu()

    fun showEmptyState()

    fun refreshReservations()

    fun showCarList()

    fun showQuickUnlock()

    fun showCameraRequired()

    fun openCamera()

    fun showHelp()

    fun showInfo()

    fun showCarDetails()

    fun openNews()

    fun showProfile()

    fun openEditProfile()

    fun showRideHistory()

    fun openTitledScreen(title: String)

    fun showPayments()

    fun openProDetails()

    fun openPaymentScreen(screenTitle: String)
}
