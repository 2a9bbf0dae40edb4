/*
 * Sets up an error reaction chosen by kind. Kind 0 turns a NotificationBar into an error bar with
 * two buttons: the positive one closes it, and the negative one runs CallSupportAction. Any other
 * kind ignores the data and shows a warning through a MaintenanceAbandonPresenter.
 */
package app.callbacks

import app.toast.MessageType
import app.toast.NotificationBar
import maintenance.abandon.MaintenanceAbandonPresenter
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.express.traficar.R

class ErrorDialogConfigurer(val activity: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                val dialog = data as NotificationBar
                dialog.type = MessageType.ERROR
                // For kind 0, activity must be a MainActivity; it supplies the button labels and
                // is handed on to CallSupportAction.
                val act = activity as MainActivity
                dialog.setPositiveButton(act.getString(R.string.action_understand), DismissDialogAction(dialog))
                dialog.setNegativeButton(act.getString(R.string.action_call), CallSupportAction(act, dialog))
            }
            else -> {
                // In this branch the activity field holds a presenter, not an activity.
                val presenter = activity as MaintenanceAbandonPresenter
                presenter.view?.showWarningRes(R.string.invoice_get_data_error_title)
            }
        }
    }
}
