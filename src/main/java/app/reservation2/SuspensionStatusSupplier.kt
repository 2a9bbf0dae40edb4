package app.reservation2

import util.function.f_2
import za.i_2

/**
 * Each get() builds a new request whose status SuspensionStatusConsumer kind 0 stores.
 */
class SuspensionStatusSupplier(
    private val viewModel: ReservationManager2,
) : f_2<Any> {
    override fun get(): Any {
        val request = viewModel.rentalRequest.suspensionScooterRental()
        val consumer = SuspensionStatusConsumer(viewModel, 0)
        return i_2(request, consumer)
    }
}
