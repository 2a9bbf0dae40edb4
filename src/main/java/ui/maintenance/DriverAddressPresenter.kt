/*
 * Turns an address picked in search, or a confirmed map address, into a driver location and
 * submits it through the maintenance logic. Both listener callbacks store the coordinates first,
 * then pass them to one private method. That method checks the text and coordinates, builds the
 * location, and hands success and failure callbacks to editDriverAddress. The returned
 * subscription joins disposables, so it is cancelled with the presenter's other work. Results
 * reach the screen only through the nullable view, so nothing shows while no view is attached.
 */
package ui.maintenance

import app.errormap.Failure
import app.errormap.LocationIntentState
import app.errormap.PaymentState
import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.address.SearchResult
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class DriverAddressPresenter @Inject constructor(
    val maintenanceLogic: CarMaintenanceLogic,
    val resProvider: ResourceProvider
) : LegacyBasePresenter<DriverAddressView, StartAddressView>(), AddressSelectionListener {

    /**
     * Coordinates of the latest selection, overwritten by each callback before the address is
     * submitted.
     */
    private var destinationLatLng: LatLng? = null


    override fun onAddressChosen(searchResult: SearchResult) {
        destinationLatLng = LatLng(searchResult.lat, searchResult.lon)
        // The display text comes from a formatted resource built from the result's name and
        // sub-name, while the coordinates come from lat/lon.
        val address =
            resProvider.getFormattedString(
                R.string.destination_address,
                searchResult.name,
                searchResult.subName
            )
        showDriverAddress(address, destinationLatLng)
    }

    override fun onAddressConfirmed(confirmedAddress: ConfirmedAddress) {
        destinationLatLng = confirmedAddress.location
        showDriverAddress(confirmedAddress.address, destinationLatLng)
    }

    private fun showDriverAddress(address: String?, latLng: LatLng?) {
        if (address != null && latLng != null) {
            val driverLocation = DriverLocation(address, latLng.latitude, latLng.longitude)
            val showAddress: () -> Unit = { view?.showAddressOrEmpty(address) }
            // A reservation-related failure gets its own warning, and any other failure gets the
            // generic one.
            val showError: (Failure) -> Unit = {
                // The address cannot be changed while a reservation is active
                if (it is LocationIntentState.LocationUnavailable
                    || it == PaymentState.ActiveReservation) {
                    view?.showWarningRes(R.string.driver_address_error_reservation_active)
                } else {
                    view?.showWarningRes(R.string.driver_address_error)
                }
            }
            maintenanceLogic.editDriverAddress(
                view,
                driverLocation,
                showAddress,
                showError
            ).addTo(disposables)
        } else {
            // If either the text or the coordinates are null, nothing is submitted and the generic
            // warning is shown.
            view?.showWarningRes(R.string.driver_address_error)
        }
    }


}
