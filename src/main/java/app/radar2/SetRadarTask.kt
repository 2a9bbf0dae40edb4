/*
 * An RxJava Action that, when run, stores the captured radar in the presenter and marks it active.
 */
package app.radar2

import io.reactivex.rxjava3.functions.Action
import pl.calnenex.carsharing.data.api.map.Radar

class SetRadarTask(
    val presenter: RadarPresenter,
    val radar: Radar,
) : Action {
    override fun run() {
        presenter.radar = radar
        presenter.active = true
    }
}
