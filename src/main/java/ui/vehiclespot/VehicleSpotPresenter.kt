/*
 * Presenter for the spot screen that exposes its injected EventSink for analytics.
 */
package ui.vehiclespot

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import javax.inject.Inject

class VehicleSpotPresenter @Inject constructor(val analyticsManager: EventSink) :
    ScreenPresenter<VehicleSpotView, Any>()
