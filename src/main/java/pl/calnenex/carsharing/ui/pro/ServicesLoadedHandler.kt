/*
 * Turns a loaded SolveToService into one presenter event: a PIN message carrying whether fueling
 * and cleaning are in progress, or Reset when no PIN is set. SolveToPresenter builds this handler
 * for FlowEvent.StartRental.
 */
package pl.calnenex.carsharing.ui.pro

import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType

/** After services load, show the PIN with the in-progress flags, or reset when there is no PIN. */
class ServicesLoadedHandler(
    private val presenter: SolveToPresenter
) : (SolveToService) -> Unit {
    override fun invoke(service: SolveToService) {
        // Only IN_PROGRESS counts here, so a DONE fueling job gives false, unlike
        // loadServicesForCar.
        val fueling = service.services.any {
            (it.type == SolveToServiceType.FUELING) &&
                    (it.state == SolveToServiceState.IN_PROGRESS)
        }

        val cleaning = service.services.any {
            (it.type == SolveToServiceType.CLEANING) &&
                    (it.state == SolveToServiceState.IN_PROGRESS)
        }

        if (!service.transactionPin.isNullOrEmpty()) {
            presenter.dispatchEvent(FlowEvent.ShowPinEvent(service.transactionPin, fueling, cleaning))
        } else {
            presenter.dispatchEvent(SolveToEvent.Reset)
        }
    }
}
