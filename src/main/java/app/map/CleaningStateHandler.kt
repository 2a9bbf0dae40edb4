/*
 * Reads a SolveToService result and tells the map view whether its first CLEANING service is in
 * progress.
 */
package app.map

import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

class CleaningStateHandler(
    private val presenter: MapPresenter
) : (SolveToService) -> Unit {

    override fun invoke(service: SolveToService) {
        val cleaningService = service.services.find { it.type == SolveToServiceType.CLEANING }
        // With no CLEANING entry the state is null, which compares unequal to IN_PROGRESS, so
        // false is sent.
        presenter.view?.setCleaningInProgress(cleaningService?.state == SolveToServiceState.IN_PROGRESS)
    }

}
