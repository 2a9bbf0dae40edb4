/*
 * Gives the PIN screen the current reservation, string formatting and the odometer reading, and
 * declares no state of its own.
 */
package app.ui.pin

import app.maintenance.BasePresenter
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject

class PinPresenter @Inject constructor(
    val rentalLogic: ReservationManager,
    val resourceProvider: ResourceProvider,
    val solveToLogic: SolveToRepository
) : BasePresenter<PinView, Any>(), PinPresenterContract
