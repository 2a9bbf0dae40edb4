/*
 * Sets a notification bar to the info-with-image style with the disable-area icon, for
 * MapFragment.showDisableAreaInfo.
 */
package pl.calnenex.carsharing.ui.main.fragment.map

import app.toast.MessageType
import app.toast.NotificationBar
import pl.express.traficar.R

internal val DisableAreaInfoSetter: NotificationBar.() -> Unit = {
    type = MessageType.INFO_WITH_IMAGE
    iconRes = R.drawable.ic_disable_area
}
