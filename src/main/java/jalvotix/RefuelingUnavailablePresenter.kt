package jalvotix

import app.maintenance.BasePresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp

/**
 * Refuelling unavailable dialog's presenter definitions
 */
class RefuelingUnavailablePresenter @Inject constructor(
        val resProvider: ResourceProvider,
        val paymentsRequest: PaymentsRequestImp,
        val rentalLogic: ReservationManager
) : BasePresenter<RefuelingUnavailableView, Any>()
