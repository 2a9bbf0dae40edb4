/*
 * Runs the wrapped action, then calls hideAnimated on the given NotificationBar.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class ActionThenConfirm(
  private val action: (() -> Unit),
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    action()
    presenter.hideAnimated()
  }
}
