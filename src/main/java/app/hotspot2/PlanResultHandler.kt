/*
 * Turns a refused ride declaration into feedback. A contract limit, a cancelled contract and an
 * expired contract each get their own message, and any other Failure falls back to an
 * unknown-error toast.
 */
package app.hotspot2

import app.errormap.ContractError
import app.errormap.Failure
import app.toast.MessageType
import pl.express.traficar.R

class PlanResultHandler(
    private val presenter: HotSpotPresenter
) : Function1<Failure, Unit> {
    override fun invoke(error: Failure) {
        if (error == ContractError.ContractLimit) {
            presenter.view?.setMinDuration(R.string.hotspot_ride_planning_wrong_destination)
        } else if (error == ContractError.ContractCancelled) {
            presenter.view?.showInfoMessage(
                R.string.hotspot_ride_not_found_title,
                R.string.hotspot_ride_not_found_description,
                MessageType.ERROR
            )
        } else if (error == ContractError.ContractExpired) {
            presenter.view?.setMinDuration(R.string.hotspot_ride_planning_wrong_time)
        } else {
            presenter.view?.setMinDuration(R.string.unknown_error)
        }
    }

}
