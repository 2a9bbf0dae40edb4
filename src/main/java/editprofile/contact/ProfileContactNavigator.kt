/*
 * Navigation targets that the contact-edit handlers reach through the presenter's router.
 */
package editprofile.contact

import app.maintenance.NavigationRouter

interface ProfileContactNavigator : NavigationRouter {

	fun openEmailVerification()

	fun openPhoneVerification(newPhoneNumber: String)

	fun showProfileUpdated()
}
