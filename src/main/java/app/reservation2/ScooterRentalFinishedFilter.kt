/*
 * Passes a scooter rental state only when its status is SUCCESS or FAILED, so a finished attempt
 * passes whichever way it ended; any other status value fails.
 */
package app.reservation2

import io.reactivex.rxjava3.functions.Predicate
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalStatus

object ScooterRentalFinishedFilter : Predicate<ScooterRentalState> {

    override fun test(scooterRentalState: ScooterRentalState): Boolean {
        val scooterRentalStatus = scooterRentalState.status
        return scooterRentalStatus == ScooterRentalStatus.SUCCESS || scooterRentalStatus == ScooterRentalStatus.FAILED
    }
}
