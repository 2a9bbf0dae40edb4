/*
 * Function object that, when invoked, only calls dismiss on the notification bar it holds.
 */
package pl.calnenex.carsharing.ui.main.fragment.map

import app.toast.NotificationBar

class MapCallbackAction(
  private val callback: NotificationBar
) : () -> Unit {
  override fun invoke() {
    callback.dismiss()
  }
}
