/*
 * Each get call builds a new suspension request and passes its success value to
 * SuspensionDataConsumer before it goes downstream.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

class SuspensionRentalSupplier(
    private val viewModel: ReservationManager2,
) : Supplier<Any> {
    override fun get(): Any {
        val request = viewModel.rentalRequest.suspensionScooterRental()
        val consumer = SuspensionDataConsumer(viewModel)
        return SingleDoOnSuccess(request, consumer)
    }
}
