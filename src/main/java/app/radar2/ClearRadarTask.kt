/*
 * An RxJava Action that deactivates the presenter and drops its radar.
 */
package app.radar2

import io.reactivex.rxjava3.functions.Action

class ClearRadarTask(val presenter: RadarPresenter) : Action {
    override fun run() {
        presenter.active = false
        presenter.radar = null
    }
}
