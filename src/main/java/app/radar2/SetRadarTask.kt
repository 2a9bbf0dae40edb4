package app.radar2

import util.function.a_2
import pl.calnenex.carsharing.data.api.map.Radar

class SetRadarTask(
    val presenter: RadarPresenter,
    val radar: Radar,
) : a_2 {
    /**
     * Stores the given radar and marks the presenter active, undoing ClearRadarTask.
     */
    override fun run() {
        presenter.radar = radar
        presenter.active = true
    }
}
