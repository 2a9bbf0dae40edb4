/*
 * Maps a failure to a refuelling status by equality with three known values and shows it as the
 * pre-authorisation state. Nothing happens when no view is attached.
 */
package app.map

import app.errormap.DrivingState
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import jalvotix.RefuelingStatus

class RefuelingStatusHandler(val presenter: MapPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        val view = presenter.view
        view?.showPreauth(
            when {
                failure == DrivingState.NoRefuelingRequired -> RefuelingStatus.NOT_REQUIRED_REFUELING
                failure == ReservationFailureCategory.PreAuthFailed -> RefuelingStatus.FAILED_PRE_AUTH
                failure == ReservationFailureCategory.PreAuthProcessing -> RefuelingStatus.PROCESSING_PRE_AUTH
                else -> RefuelingStatus.OTHER
            }
        )
    }
}
