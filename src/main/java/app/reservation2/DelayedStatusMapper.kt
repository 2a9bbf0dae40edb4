/*
 * Builds a stream that re-emits each item timeoutMillis later and stops at the first delayed item
 * that arrives while the reservation is not IN_PROGRESS.
 */
package app.reservation2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTakeWhile
import java.util.concurrent.TimeUnit

class DelayedStatusMapper(
    private val timeoutMillis: Long,
    private val viewModel: ReservationManager2,
) : Function<Flowable<Any>, FlowableTakeWhile<Any>> {
    override fun apply(it: Flowable<Any>): FlowableTakeWhile<Any> {
        val delayed = it.delay(timeoutMillis, TimeUnit.MILLISECONDS)
        val predicate = ReservationInProgressPredicate(viewModel)
        // The predicate reads view model state only after the delay, not when the item was first
        // emitted.
        return FlowableTakeWhile(delayed, predicate)
    }
}
