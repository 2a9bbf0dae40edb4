package solsalor

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.resources.MapViewState
import javax.inject.Inject

class ScooterFilterPresenter @Inject constructor(
    val config: MapViewState,
    val analyticsManager: EventSink
) :
    ScreenPresenter<ScooterFilterView, Any>(),
    FilterPresenter {

    // 100 selects all battery levels
    var batteryLevel = 100

    // 0 selects all scooters regardless of the time without rental
    var range = 0
}
