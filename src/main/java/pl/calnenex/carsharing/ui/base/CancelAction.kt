/*
 * Callback whose only effect is calling hideAnimated on its NotificationBar.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class CancelAction(
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    presenter.hideAnimated()
  }
}
