/*
 * Invokes the stored action first, then calls hideAnimated on the NotificationBar.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class ActionThenDismiss(
  private val action: (() -> Unit),
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    action()
    presenter.hideAnimated()
  }
}
