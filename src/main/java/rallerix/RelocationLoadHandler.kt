/*
 * Takes a loaded pair of display items and relocation vehicles, stores the relocation list latest
 * start first on the presenter, shows the items and toggles the empty message.
 */
package rallerix

import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicle
import pl.calnenex.carsharing.data.main.VehicleItem

class RelocationLoadHandler(
        private val presenter: VehicleReservationPresenter
) : (Pair<List<VehicleItem>, List<RelocationVehicle>>) -> Unit {
    override fun invoke(result: Pair<List<VehicleItem>, List<RelocationVehicle>>) {
        val (vehicles, relocationVehicles) = result
        presenter.relocationVehicles = relocationVehicles.sortedWith(StartDateOrderComparator())
        presenter.view?.showRelocationVehicles(vehicles)
        // Emptiness is judged from the relocation list, not from the displayed items.
        if (relocationVehicles.isEmpty()) {
            presenter.view?.showNoVehiclesMessage()
        } else {
            presenter.view?.hideNoVehiclesMessage()
        }
    }
}
