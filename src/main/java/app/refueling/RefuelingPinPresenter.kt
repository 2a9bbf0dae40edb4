/*
 * Presenter holding the reservation manager and resource provider that PinSubmitAction and the PIN
 * callbacks read. It declares no members of its own.
 */
package app.refueling

import app.maintenance.BasePresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject

class RefuelingPinPresenter @Inject constructor(
    val rentalLogic: ReservationManager,
    val resourceProvider: ResourceProvider
) : BasePresenter<RefuelingPinView, Any>()
