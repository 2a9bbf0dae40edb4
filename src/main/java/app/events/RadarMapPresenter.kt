/*
 * Exposes the injected location provider, radar logic and event sink to RadarMapFragment, which
 * reads them directly and sets radarMapSetup and isEditRadar.
 */
package app.events

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.radar2.RadarView
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.data.common.radar.RadarMapSetup

class RadarMapPresenter @Inject constructor(
    val mLocationManager: LocationProvider,
    val radarLogic: RadarView,
    val analyticsManager: EventSink
) : ScreenPresenter<RadarMapContract, Any>(), RadarMapView {

    var radarMapSetup = RadarMapSetup.AREA
    var isEditRadar = false

}
