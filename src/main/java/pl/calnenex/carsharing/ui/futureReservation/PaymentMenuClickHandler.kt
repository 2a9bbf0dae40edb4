/*
 * When called, shows the payment menu text through the activity presenter's view, which is skipped
 * if the view is null. The bar is dismissed either way.
 */
package pl.calnenex.carsharing.ui.futureReservation

import app.toast.NotificationBar

import pl.express.traficar.R

class PaymentMenuClickHandler(
    private val activity: ScheduleReservationActivity,
    private val callback: NotificationBar
) : () -> Unit {
    override fun invoke() {
        with(activity.getPresenter()) {
            view?.showMessage(resourceProvider.getString(R.string.menu_payment))
            callback.dismiss()
        }
    }
}
