/*
 * Presenter for the packages view that only holds an injected analytics event sink.
 */
package tabs

import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

class AnalyticsPresenter @Inject constructor(
   val analyticsManager: EventSink
) : LegacyBasePresenter<PackagesView, Any>() {
}
