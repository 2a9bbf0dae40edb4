/*
 * Handles a Failure for one of two presenters, picked by branch. Branch 0 casts the presenter to
 * HotSpotPresenter, clears its hotspot name, shows "-" as the name, hides the loader and shows
 * content. A cancelled contract also gets a not-found title and description first. Any other
 * branch casts the presenter to UserDataPresenter and shows a generic error on its DocumentsView.
 * A presenter of the wrong type for its branch makes the cast throw ClassCastException.
 */
package address.search

import app.errormap.ContractError
import app.errormap.Failure
import app.maintenance.BasePresenter
import driver.documents.DocumentsView
import driver.documents.UserDataPresenter
import pl.express.traficar.R

// Branch 0 handles a failed hotspot ride lookup; any other branch reports a generic error.
class HotSpotRideCallback(private val hotSpotPresenter: BasePresenter<*, *>,
                          private val branch: Int):((Failure) -> Unit) {
    override fun invoke(result: Failure) {
        if (branch == 0) {
            // Only a cancelled contract gets the not-found message; every other failure on branch
            // 0 just resets the screen.
            if (result is ContractError.ContractCancelled) {
                with((hotSpotPresenter as HotSpotPresenter)) {
                    view?.showAddressPair(
                            resProvider.getString(R.string.hotspot_ride_not_found_title),
                            resProvider.getString(R.string.hotspot_ride_not_found_description))
                    // Clearing the stored name keeps the presenter's state in step with the "-"
                    // shown in the view.
                    hotSpotName = null
                    view?.apply {
                        setHotSpotName("-")
                        hideLoader()
                        showContent()
                    }
                }
            } else {
                (hotSpotPresenter as HotSpotPresenter).apply {
                    hotSpotName = null
                    view?.apply {
                        setHotSpotName("-")
                        hideLoader()
                        showContent()
                    }
                }
            }
        } else {
            (hotSpotPresenter as UserDataPresenter).apply {
                    (view as DocumentsView?)?.showInfoRes(R.string.error_something_went_wrong)
            }
        }
    }
}
