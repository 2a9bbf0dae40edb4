/*
 * Lambda-typed class whose invocation just calls hideAnimated on the NotificationBar.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class ResetAction(
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    presenter.hideAnimated()
  }
}
