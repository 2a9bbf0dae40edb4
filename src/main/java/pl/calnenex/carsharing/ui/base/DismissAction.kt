/*
 * Callback for a notification bar action that hides the bar with animation and, when finishAfter
 * is set, finishes the activity.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class DismissAction(
    private val activity: BaseActivity,
    private val dialog: NotificationBar,
    private val finishAfter: Boolean
) : () -> Unit {

    override fun invoke() {
        dialog.hideAnimated()
        if (finishAfter) {
            activity.finish()
        }
    }
}
