/*
 * An RxJava Consumer that applies a radar response to the presenter. It stores the response's
 * radar, even when that is null, and marks the presenter active. It then draws the radar on the
 * map only when one is present.
 */
package app.radar2

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse

class RadarResponseConsumer<T>(val presenter: RadarPresenter) :
    Consumer<GetRadarResponse> {
    override fun accept(t: GetRadarResponse) {
        val response: GetRadarResponse = t
        val radar: Radar? = response.radar
        presenter.radar = radar
        presenter.active = true
        response.radar?.let { presenter.showRadarOnMap(it) }
    }
}
