package app.radar2

import util.function.a_2

/**
 * Deactivates the presenter and drops its radar, the reverse of SetRadarTask.
 */
class ClearRadarTask(val presenter: RadarPresenter) : a_2 {
    override fun run() {
        presenter.active = false
        presenter.radar = null
    }
}
