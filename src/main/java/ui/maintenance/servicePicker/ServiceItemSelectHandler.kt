/*
 * Handles a click in the service-jobs list by mapping the clicked job's type to a reservation
 * result and passing it, with the job's state, to the presenter's openActionScreen.
 */
package ui.maintenance.servicePicker

import app.zendavex.OrderAction
import app.zendavex.ListEvent
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.ui.maintenance.selteVel.ReservationResult

class ServiceItemSelectHandler(
    private val fragment: ServicePickerFragment
): Function2<ListEvent, Int, Unit> {
    override fun invoke(event: ListEvent, position: Int) {
        val presenter = fragment.presenter
        val job = (event as OrderAction.ServiceJobAction).serviceJob
        // Any type not listed here does nothing.
        when(job.type) {
            SolveToServiceType.CLEANING -> presenter.openActionScreen(job.state, ReservationResult.Success)
            SolveToServiceType.FUELING -> presenter.openActionScreen(job.state, ReservationResult.Cancelled)
            SolveToServiceType.RELOCATION -> presenter.openActionScreen(job.state, ReservationResult.Timeout)
            SolveToServiceType.DEFAULT -> {
                // Default jobs carry their id; a positive requiredPhotos count picks Failure, and
                // zero or negative picks Pending.
                if (job.requiredPhotos > 0) {
                    presenter.openActionScreen(job.state, ReservationResult.Failure(job.id))
                } else {
                    presenter.openActionScreen(job.state, ReservationResult.Pending(job.id))
                }
            }
            else -> Unit
        }
    }
}
