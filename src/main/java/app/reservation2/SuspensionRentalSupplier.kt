package app.reservation2

import util.function.f_2
import za.i_2

/**
 * Each get() builds a new request and pairs it with a SuspensionDataConsumer.
 */
class SuspensionRentalSupplier(
    private val viewModel: ReservationManager2,
) : f_2<Any> {
    override fun get(): Any {
        val request = viewModel.rentalRequest.suspensionScooterRental()
        val consumer = SuspensionDataConsumer(viewModel)
        return i_2(request, consumer)
    }
}
