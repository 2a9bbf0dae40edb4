/*
 * An RxJava consumer that casts each received item to Throwable and logs it under the
 * startUpdatingPredictedRentalCostData tag.
 */
package app.pro.consumption

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

class CostErrorConsumer<T : Any> : Consumer<T> {
    companion object {
        @JvmField
        val instance = CostErrorConsumer<Throwable>()
    }

    override fun accept(t: T) {
        Logger.logError(t as Throwable, "startUpdatingPredictedRentalCostData")
    }
}
