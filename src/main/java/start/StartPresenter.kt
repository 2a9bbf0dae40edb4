/*
 * Start screen presenter over LegacyBasePresenter, with injected map view state, analytics and a
 * launched flag.
 */
package start

import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import app.resources.MapViewState
import javax.inject.Inject

class StartPresenter @Inject constructor(
    val config: MapViewState,
    val analytics: EventSink
) : LegacyBasePresenter<StartNotificationView, StartCallbacks>() {

    var hasLaunched: Boolean = false
}
