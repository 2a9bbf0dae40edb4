/*
 * Function object that, when invoked, passes the captured input string to the main presenter's
 * retryPayment and then dismisses the held bar.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class SubmitVehicleAction(
  private val activity: MainActivity,
  private val input: String,
  private val callback: NotificationBar
) : () -> Unit {
  override fun invoke() {
    // The cast throws ClassCastException if the presenter is not a MainPresenter.
    val presenter = activity.presenter as MainPresenter
    presenter.retryPayment(input)
    callback.dismiss()
  }
}
