package app.reservation2

import java.util.concurrent.TimeUnit
import ma.f_2
import util.function.d_2
import va.j_2

class RideTimerMapper(private val presenter: ReservationManager2) : d_2<f_2<Any>, Any> {

    override fun apply(flowable: f_2<Any>): Any {
        val unit = TimeUnit.MILLISECONDS
        // Items from a(1000L) pass only while the cached suspensionStatus is SUSPENDED.
        val delayed = flowable.a(1000L)
        return j_2(delayed, SuspendedStatusFilter(presenter))
    }
}
