package app.reservation2

import app.errormap.FailureException
import app.errormap.PriceState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.area.ZonePriceResponse

/**
 * Fails with the zone price when payment is enabled and the price is positive.
 */
object PaymentPriceMapper : Function<ZonePriceResponse, Any> {
    override fun apply(response: ZonePriceResponse): Any {
        // A null flag, a null price, or a price at or below zero all pass as Unit. For example,
        // price 2.5 with payment enabled fails with PriceState(2.5).
        return if (response.paymentEnabled == true && response.price != null && response.price > 0.0) {
            Single.error<Any>(FailureException(PriceState(response.price)))
        } else {
            Single.just(Unit)
        }
    }
}
