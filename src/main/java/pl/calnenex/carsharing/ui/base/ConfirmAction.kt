/*
 * Function object that only calls hideAnimated on the held NotificationBar.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class ConfirmAction(
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    presenter.hideAnimated()
  }
}
