/*
 * Turns seek positions into distances. changeRange passes the distance to radarLogic as the zoom
 * level and shows it formatted, and the fragment sets isEdit.
 */
package radar2

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.resources.ResourceProvider
import pl.express.traficar.R
import app.radar2.RadarView as RadarLogic
import javax.inject.Inject

class RadarPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val radarLogic: RadarLogic,
) : ScreenPresenter<RadarView, Any>() {

    var isEdit: Boolean = false

    fun changeRange(range: Int) {
        // Position 0 gives 300 and position 7 gives 1000, which reverses the fragment's (distance
        // - 300) / 100.
        val value = (range + 3) * 100
        radarLogic.setZoomLevel(value)
        view?.showRange(resourceProvider.getFormattedString(R.string.radar_range_format, value))
    }
}
