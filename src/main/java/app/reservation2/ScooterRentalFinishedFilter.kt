package app.reservation2

import util.function.e_2
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalStatus

object ScooterRentalFinishedFilter : e_2<ScooterRentalState> {

    override fun test(scooterRentalState: ScooterRentalState): Boolean {
        val scooterRentalStatus = scooterRentalState.status
        // Passes only SUCCESS or FAILED, and every other status is filtered out.
        return scooterRentalStatus == ScooterRentalStatus.SUCCESS || scooterRentalStatus == ScooterRentalStatus.FAILED
    }
}
