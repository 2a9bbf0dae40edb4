/*
 * Router contract for opening authentication for an email. SwitchPriceFragment implements it.
 */
package app.belrerio

import app.maintenance.NavigationRouter

interface AuthNavigator : NavigationRouter {
    fun navigateToAuth(email: String)
}
