package app.callbacks

import app.toast.NotificationBar
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R

/** Sets the hotspot zone icon and a button that hides the bar. */
class ErrorDialogBuilder(val activity: MainActivity) : Function1<NotificationBar, Unit> {
    override fun invoke(dialog: NotificationBar) {
        dialog.iconRes = R.drawable.ic_hotspot_zone_flag
        // The button hides this same bar, through DialogButtonAction with id 0.
        dialog.setPositiveButton(activity.getString(R.string.action_understand), DialogButtonAction(dialog, 0))
    }
}
