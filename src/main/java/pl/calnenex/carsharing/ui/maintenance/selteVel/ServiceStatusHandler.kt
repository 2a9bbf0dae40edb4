/*
 * Reads a service report and works out whether fueling and cleaning are each in progress. It then
 * sends the presenter either a PinReady state carrying the transaction PIN and both flags, or a
 * Close event.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

class ServiceStatusHandler(private val presenter: MaintenancePresenter) : (SolveToService) -> Unit {

    override fun invoke(consumentService: SolveToService) {
        // True when at least one listed service is fueling and in progress; an empty list gives
        // false.
        val fuelingInProgress = consumentService.services.any {
            it.type == SolveToServiceType.FUELING
                    && it.state == SolveToServiceState.IN_PROGRESS
        }

        val cleaningInProgress = consumentService.services.any {
            it.type == SolveToServiceType.CLEANING
                    && it.state == SolveToServiceState.IN_PROGRESS
        }

        val pin = consumentService.transactionPin
        // A null or empty PIN sends Close, so PinReady never carries an empty PIN.
        if (pin != null && pin.isNotEmpty()) {
            presenter.handleEvent(MaintenanceState.PinReady(pin, fuelingInProgress, cleaningInProgress))
        } else {
            presenter.handleEvent(MaintenanceEvent.Close)
        }
    }
}
