/*
 * Navigation contract for registration outcomes; the presenter forwards showVerificationSent here.
 */
package registration2

import app.maintenance.BaseView

interface RegistrationNavigator : BaseView {
    fun showRegistrationFailed()
    fun showVerificationSent()
    fun showVerificationScreen()
}
