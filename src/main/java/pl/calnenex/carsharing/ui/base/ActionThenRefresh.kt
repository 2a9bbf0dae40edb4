/*
 * Calls dismissLoader on the given BaseActivity, then hideAnimated on the NotificationBar, in that
 * order.
 */
package pl.calnenex.carsharing.ui.base

import app.toast.NotificationBar

class ActionThenRefresh(
  private val businessTripPresenter: BaseActivity,
  private val presenter: NotificationBar,
) : (() -> Unit) {
  override fun invoke() {
    businessTripPresenter.dismissLoader()
    presenter.hideAnimated()
  }
}
