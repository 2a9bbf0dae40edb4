/*
 * Holds the resource provider, event sink and radar logic that the fragment and its callbacks read
 * directly; view and router binding come from its supertypes.
 */
package app.listeners

import app.maintenance.ScreenView2
import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.radar2.RadarView
import app.resources.ResourceProvider
import javax.inject.Inject

class RadarPresenterImpl @Inject constructor(
    val resProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val radarLogic: RadarView
) : ScreenPresenter<app.listeners.RadarView, Any>(), RadarPresenter {

}
