/*
 * Action used in doFinally that hides progress on the presenter's current activity, if any.
 */
package app.reflect.bridge

import io.reactivex.rxjava3.functions.Action

class ViewRefreshRunnable(
    private val presenter: SchedulePresenter
) : Action {
    override fun run() {
        presenter.currentActivity?.hideProgress()
    }
}
