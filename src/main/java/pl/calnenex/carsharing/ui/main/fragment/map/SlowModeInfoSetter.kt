/*
 * Sets a notification bar to the info-with-image style with the slow-mode icon, for
 * MapFragment.showSlowModeInfo.
 */
package pl.calnenex.carsharing.ui.main.fragment.map

import app.toast.MessageType
import app.toast.NotificationBar
import pl.express.traficar.R

internal val SlowModeInfoSetter: NotificationBar.() -> Unit = {
    type = MessageType.INFO_WITH_IMAGE
    iconRes = R.drawable.ic_slow_mode_area
}
