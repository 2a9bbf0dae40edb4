/*
 * Holds the selected map item for the detail screen and turns user actions into calls on the
 * attached view. showLocationPicker posts two reservation events and then a dialog whose action
 * navigates back. updateCoordinates forwards the item's coordinates to showLocation. Each view
 * call is null-safe, so these do nothing while no view is attached.
 */
package hilt.fragment.detail

import javax.inject.Inject
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.ui.futureReservation.ReservationEvent
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R
import app.resources.ResourceProvider

class MobilityHubItemPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
) : ScreenPresenter<BusinessTripView, Any>(),
    MobilityHubItemContract {

    var selectedItem: MapItem? = null

    fun showLocationPicker() {
        with(view) {
            this?.postEvent(ReservationEvent.Retried)
            this?.postEvent(ReservationEvent.Dismissed)

            this?.postEvent(
                ReservationViewState.Dialog2(
                    resourceProvider.getString(R.string.rental_location_title),
                    resourceProvider.getString(R.string.choose_on_map_description),
                    resourceProvider.getString(R.string.action_back),
                    {
                        // view is read when the dialog action runs, not when it is built, so a
                        // view detached by then makes this a no-op.
                        view?.navigateBack()
                    }
                )
            )
        }
    }

    /**
     * With no selected item both coordinates are null, so the view shows the wrong-coordinates
     * toast.
     */
    fun updateCoordinates() {
        with(view) {
            this?.showLocation(selectedItem?.latitude, selectedItem?.longitude)
        }
    }
}
