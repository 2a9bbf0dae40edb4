/*
 * Adds only an injected EventSink to ScreenPresenter, exposed so the fragment can record
 * analytics.
 */
package confirmation

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView2
import javax.inject.Inject

class FillDataConfirmationPresenter @Inject constructor(
        val analyticsManager: EventSink,
) : ScreenPresenter<ScreenView2, FillDataConfirmationView>()
