/*
 * Handles a failure by clearing the presenter's planned-hotspot flag, then unselecting and hiding
 * loading if a view is attached.
 */
package app.map

import app.errormap.Failure
import pl.calnenex.carsharing.ui.main.MainAction

class ClearFlagHandler(val presenter: MapPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.isHotSpotPlanned = false
        val view = presenter.view
        if (view != null) {
            view.postEvent(MainAction.Unselected())
            view.hideLoading()
        }
    }
}
