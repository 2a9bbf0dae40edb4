/*
 * Error fallback that ignores the throwable and returns an observable that emits the cost given at
 * construction once, then completes.
 */
package app.reservation2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost

class PredictedCostFallback(private val cost: PredictedReservationCost) : Function<Throwable, Any> {

    override fun apply(throwable: Throwable): Any {
        return Single.just(cost).toObservable()
    }
}
