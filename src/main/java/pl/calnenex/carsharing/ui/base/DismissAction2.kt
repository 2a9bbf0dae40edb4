/*
 * Invoking it does nothing but call hideAnimated on its NotificationBar.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class DismissAction2(
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    presenter.hideAnimated()
  }
}
