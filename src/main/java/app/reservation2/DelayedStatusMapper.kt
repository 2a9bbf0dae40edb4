package app.reservation2

import ma.f_2
import util.function.d_2
import va.j_2

/**
 * This passes timeoutMillis to a and pairs the result with the in-progress check.
 */
class DelayedStatusMapper(
    private val timeoutMillis: Long,
    private val viewModel: ReservationManager2,
) : d_2<f_2<Any>, j_2<Any>> {
    override fun apply(it: f_2<Any>): j_2<Any> {
        val delayed = it.a(timeoutMillis)
        val predicate = ReservationInProgressPredicate(viewModel)
        return j_2(delayed, predicate)
    }
}
