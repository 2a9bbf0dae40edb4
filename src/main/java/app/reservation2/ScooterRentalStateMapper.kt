/*
 * Ignores the incoming Long and, on each call, returns a new result of the presenter's
 * rentalRequest.scooterRentalState().
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Function

/**
 * Maps to scooter rental state.
 */
class ScooterRentalStateMapper(private val presenter: ReservationManager2) : Function<Long, Any> {

    override fun apply(aLong: Long): Any {
        return presenter.rentalRequest.scooterRentalState()
    }
}
