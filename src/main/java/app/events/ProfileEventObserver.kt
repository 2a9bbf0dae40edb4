/*
 * Passes radar states to the owner's view: RadarUpdated draws its radar when a view is attached,
 * and Idle is ignored.
 */
package app.events

import app.radar2.RadarState

class ProfileEventObserver(private val owner: RadarMapPresenter) :
    (RadarState) -> Unit {
    override fun invoke(event: RadarState) {
        when (event) {
            is RadarState.RadarUpdated -> {
                owner.view?.drawRadar(event.radar)
            }

            RadarState.Idle -> Unit
        }
    }
}
