/*
 * Presenter for the radar screen; it holds the radar logic and the resource provider that
 * RadarEventHandler uses.
 */
package radar

import app.maintenance.LegacyBasePresenter
import app.radar2.RadarView as RadarLogic
import app.resources.ResourceProvider
import javax.inject.Inject

class RadarPresenter @Inject constructor(
    val radarLogic: RadarLogic,
    val resourceProvider: ResourceProvider
) : LegacyBasePresenter<RadarView, Any>() {

    override fun release() {
        super.release()
        // Reloads data on release only when the radar is not yet loaded.
        if (radarLogic.isRadarLoaded().not()) radarLogic.refreshData()
    }

}
