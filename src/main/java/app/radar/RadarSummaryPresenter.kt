/*
 * Holds the summary screen's resources, analytics sink and radar source; the fragment drives the
 * screen by calling these fields directly.
 */
package app.radar

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.radar2.RadarView
import app.resources.ResourceProvider
import javax.inject.Inject

class RadarSummaryPresenter @Inject constructor(
    val resProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val radarLogic: RadarView
) : ScreenPresenter<RadarSummaryView, RadarSummaryNavigator>()
