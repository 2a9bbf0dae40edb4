/*
 * Each get call builds a fresh suspension request whose success first records its status on the
 * view model and then passes the data downstream.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

class SuspensionStatusSupplier(
    private val viewModel: ReservationManager2,
) : Supplier<Any> {
    override fun get(): Any {
        val request = viewModel.rentalRequest.suspensionScooterRental()
        val consumer = SuspensionStatusConsumer(viewModel, 0)
        return SingleDoOnSuccess(request, consumer)
    }
}
