/*
 * Holds the dependencies and cached history for the service history screen.
 */
package servicehistory

import app.history.mapping.ReservationRepository
import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.ServiceHistoryData

class ServiceHistoryPresenter @Inject constructor(
    val resProvider: ResourceProvider,
    val reservationLogic: ReservationRepository,

) : LegacyBasePresenter<ServiceHistoryView, Any>() {
    /**
     * Stays null until the first load completes; after that, the fragment skips reloading.
     */
    var serviceHistory: ServiceHistoryData? = null
}
