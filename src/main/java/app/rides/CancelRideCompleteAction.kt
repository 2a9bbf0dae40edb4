package app.rides

import app.hotspot.HotSpotRepositoryImpl
import io.reactivex.rxjava3.functions.Action

/** Runs when a hot spot ride was cancelled: the ride state goes back to NotPlanned. */
class CancelRideCompleteAction(private val repository: HotSpotRepositoryImpl, private val kind: Int) : Action {
    override fun run() {
        repository.reset()
    }
}
