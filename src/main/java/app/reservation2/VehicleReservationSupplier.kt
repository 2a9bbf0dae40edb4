/*
 * Wraps the presenter's reservation check so that a successful result is stored on the presenter.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

/**
 * Checks for reservation.
 */
class VehicleReservationSupplier(private val presenter: ReservationManager2) : Supplier<Any> {

    override fun get(): Any {
        // A new Single is built on every get, and doOnSuccess stores the reservation before
        // subscribers receive it.
        return SingleDoOnSuccess(
                presenter.rentalRequest.checkVehicleReservation(),
                VehicleReservationConsumer(presenter))
    }
}
