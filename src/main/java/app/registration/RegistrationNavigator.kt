/*
 * Destinations the registration sheet's action button can send the user to.
 */
package app.registration

import app.maintenance.NavigationRouter

interface RegistrationNavigator : NavigationRouter {
    fun openVerifyAccount()
    fun openPaymentSetup()
    fun openLicenseUpload()
    fun openDrivingData()
    fun openProfileSetup()
}
