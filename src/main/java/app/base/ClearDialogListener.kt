/*
 * Dismiss listener that nulls the activity's errorDialog field, so the activity no longer holds a
 * dismissed dialog.
 */
package app.base

import android.content.DialogInterface
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceActivity

class ClearDialogListener(private val activity: MaintenanceActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.errorDialog = null
    }
}
