/*
 * Delays each item by 3000 ms, then keeps the stream going while ReservedTimeElapsedPredicate
 * holds.
 */
package app.reservation2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTakeWhile
import java.util.concurrent.TimeUnit

class ReservedTimeoutMapper(
    private val viewModel: ReservationManager2,
) : Function<Flowable<Any>, FlowableTakeWhile<Any>> {
    override fun apply(it: Flowable<Any>): FlowableTakeWhile<Any> {
        val delayed = it.delay(3_000L, TimeUnit.MILLISECONDS)
        val predicate = ReservedTimeElapsedPredicate(viewModel)
        // The first delayed item that finds the reservation not elapsed completes the stream.
        return FlowableTakeWhile(delayed, predicate)
    }
}
