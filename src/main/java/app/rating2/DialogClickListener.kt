/*
 * Closes one of two dialogs or forwards the click, chosen by the integer kind. Kind 0 dismisses an
 * EcoRatingDialog allowing state loss, kind 1 dismisses the dialog of a
 * MaintenanceAdditionalServiceDialog, and any other value passes the view to a
 * BusinessTripClickHandler.
 */
package app.rating2

import android.view.View
import additionalservice.MaintenanceAdditionalServiceDialog
import app.businesstrip3.BusinessTripClickHandler

/**
 * target must be the type that matches kind, or the cast in onClick throws ClassCastException.
 */
class DialogClickListener (private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                val dialog = target as EcoRatingDialog
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val dialog = target as MaintenanceAdditionalServiceDialog
                dialog.dialog?.dismiss()
            }
            else -> {
                val handler = target as BusinessTripClickHandler
                handler(view)
            }
        }
    }
}
