/*
 * Routing calls for the devices screen; the end-sessions listener reaches openStartScreen through
 * the presenter's router.
 */
package devicesettings

import app.maintenance.NavigationRouter

interface DevicesNavigator : NavigationRouter {
    fun openStartScreen()
    fun showDevicesPopup()
}
