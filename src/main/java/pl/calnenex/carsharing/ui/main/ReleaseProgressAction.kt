/*
 * Function object that, when invoked, refreshes the main presenter's router and then dismisses the
 * held bar.
 */
package pl.calnenex.carsharing.ui.main

import app.toast.NotificationBar

class ReleaseProgressAction(
  private val activity: MainActivity,
  private val callback: NotificationBar
) : () -> Unit {
  override fun invoke() {
    val presenter = activity.presenter as MainPresenter

    // If router is null, the refresh is skipped but the bar is still dismissed.
    presenter.router?.refresh()

    callback.dismiss()
  }
}
