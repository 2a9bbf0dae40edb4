/*
 * Delays each item of the given flowable by one second on the default computation scheduler. Items
 * keep passing while the presenter's suspension status is SUSPENDED, checked after the delay; the
 * first item that fails the check completes the stream.
 */
package app.reservation2

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTakeWhile

class RideTimerMapper(private val presenter: ReservationManager2) : Function<Flowable<Any>, Any> {

    override fun apply(flowable: Flowable<Any>): Any {
        val unit = TimeUnit.MILLISECONDS
        val delayed = flowable.delay(1000L, TimeUnit.MILLISECONDS)
        return FlowableTakeWhile(delayed, SuspendedStatusFilter(presenter))
    }
}
