/*
 * Draws the radar when it is updated and clears it on Idle.
 */
package app.map

import app.radar2.RadarState

class RadarStateCallback(private val presenter: MapPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as RadarState
        if (state is RadarState.RadarUpdated) {
            presenter.view?.showRadar(state.radar)
        } else if (state == RadarState.Idle) {
            // All other radar states leave the view unchanged.
            presenter.view?.clearRadar()
        }
    }
}
