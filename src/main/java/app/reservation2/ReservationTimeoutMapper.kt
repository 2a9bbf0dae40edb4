/*
 * Delays every item of the given Flowable by 3000 ms. It then keeps only the items for which
 * ReservedStatusFilter holds, so the status is checked after the delay.
 */
package app.reservation2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class ReservationTimeoutMapper(
    private val owner: ReservationManager2
) : Function<Flowable<Any>, Flowable<Any>> {
    override fun apply(it: Flowable<Any>): Flowable<Any> {
        return it.delay(3000L, TimeUnit.MILLISECONDS)
            .filter(ReservedStatusFilter(owner))
    }
}
