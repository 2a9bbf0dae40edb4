/*
 * Navigation the security screen needs: two confirmation dialogs and three destination screens,
 * implemented by SecurityFragment.
 */
package security

import app.maintenance.NavigationRouter

interface SecurityNavigator : NavigationRouter {
    fun showRemoveTwoFactorDialog()
    fun showActivateTwoFactorDialog()
    fun openSecuritySettings(isRemoving: Boolean)
    fun openDeviceVerification()
    fun openDevicesSecurity()
}
