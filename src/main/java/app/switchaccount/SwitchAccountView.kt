/*
 * Navigation targets reached from the switch-account screen, implemented by SwitchAccountFragment
 * on top of NavigationRouter.
 */
package app.switchaccount

import app.maintenance.NavigationRouter

interface SwitchAccountView : NavigationRouter {
    fun openVerification()
    fun openAuth(emailSuggestion: String)
    fun showPrivateProfileConnect()
}
