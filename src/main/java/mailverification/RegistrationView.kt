/*
 * Router for registration, told once registration is done.
 */
package mailverification

import app.maintenance.NavigationRouter

interface RegistrationView : NavigationRouter {

	fun onRegistrationDone()

}
