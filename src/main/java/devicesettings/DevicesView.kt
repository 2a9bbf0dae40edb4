/*
 * Display calls the presenter makes; showDevices receives the current and other devices already
 * split apart.
 */
package devicesettings

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.devices.UserDevice

interface DevicesView : ScreenView2 {
    fun showDevices(currentDevice: ArrayList<UserDevice>, otherDevices: ArrayList<UserDevice>)
    fun setEndSessionsVisible(endSessionsVisible: Boolean)
}
