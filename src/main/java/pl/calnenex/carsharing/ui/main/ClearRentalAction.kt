/*
 * Function object that, when invoked, asks the main presenter to set the payment title and then
 * dismisses the held bar.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class ClearRentalAction(
  private val activity: MainActivity,
  private val callback: NotificationBar
) : () -> Unit {
  override fun invoke() {
    // The cast throws ClassCastException if the activity's presenter is not a MainPresenter.
    val presenter = activity.presenter as MainPresenter
    presenter.setPaymentTitle()
    callback.dismiss()
  }
}
