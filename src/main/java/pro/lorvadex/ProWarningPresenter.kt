/*
 * Holds the reservation, resource and repository dependencies that the warning fragment and the
 * update handler read directly.
 */
package pro.lorvadex

import app.maintenance.LegacyBasePresenter
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject

class ProWarningPresenter @Inject constructor(
    val rentalLogic: ReservationManager,
    val resourceProvider: ResourceProvider,
    val solveToLogic: SolveToRepository,
    ) : LegacyBasePresenter<ProWarningView, Any>(), ProWarningPresenterContract {

    /**
     * Written by ProServiceUpdateHandler from each car-support response.
     */
    var hasTransactionPin = false
}
