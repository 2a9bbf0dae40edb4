package app.reservation2

import ma.p_2
import util.function.d_2
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost

class PredictedCostFallback(private val cost: PredictedReservationCost) : d_2<Throwable, Any> {

    /**
     * The throwable is ignored, and the result is always built from the cost captured at
     * construction.
     */
    override fun apply(throwable: Throwable): Any {
        return p_2.f(cost).m()
    }
}
