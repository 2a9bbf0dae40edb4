package app.reservation2

import util.function.d_2

/**
 * Maps to scooter rental state.
 */
class ScooterRentalStateMapper(private val presenter: ReservationManager2) : d_2<Long, Any> {

    /**
     * The Long value is ignored, and every call goes to rentalRequest.scooterRentalState().
     */
    override fun apply(aLong: Long): Any {
        return presenter.rentalRequest.scooterRentalState()
    }
}
