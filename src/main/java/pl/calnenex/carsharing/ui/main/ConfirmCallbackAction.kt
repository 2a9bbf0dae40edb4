/*
 * Function object that, when invoked, only calls dismiss on the notification bar it holds.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class ConfirmCallbackAction(
  private val callback: NotificationBar
) : () -> Unit {
  override fun invoke() {
    callback.dismiss()
  }
}
