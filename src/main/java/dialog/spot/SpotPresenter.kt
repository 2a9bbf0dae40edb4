/*
 * Presenter holding the shared map state and event sink, which the dialog uses directly.
 */
package dialog.spot

import app.analytics.EventSink
import app.maintenance.BasePresenter
import app.resources.MapViewState
import javax.inject.Inject

class SpotPresenter @Inject constructor(
    val config: MapViewState,
    val analyticsManager: EventSink
) : BasePresenter<Any, Any>()
