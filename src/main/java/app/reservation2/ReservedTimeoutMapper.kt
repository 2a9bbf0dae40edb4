package app.reservation2

import ma.f_2
import util.function.d_2
import va.j_2

/**
 * Like DelayedStatusMapper, but with a fixed 3_000L and the reserved-time check.
 */
class ReservedTimeoutMapper(
    private val viewModel: ReservationManager2,
) : d_2<f_2<Any>, j_2<Any>> {
    override fun apply(it: f_2<Any>): j_2<Any> {
        val delayed = it.a(3_000L)
        val predicate = ReservedTimeElapsedPredicate(viewModel)
        return j_2(delayed, predicate)
    }
}
