/*
 * Callback that hides the notification bar, opens the system app-details settings screen for this
 * package, and finishes the activity when finishAfter is set.
 */
package pl.calnenex.carsharing.ui.base

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.toast.NotificationBar

class OpenAppSettingsAction(
    private val activity: BaseActivity,
    private val dialog: NotificationBar,
    private val finishAfter: Boolean
) : () -> Unit {

    override fun invoke() {
        dialog.hideAnimated()

        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        // The settings screen is started in its own task, apart from this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        if (finishAfter) {
            activity.finish()
        }
    }
}
