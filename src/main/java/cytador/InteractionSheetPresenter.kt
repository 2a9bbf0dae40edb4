/*
 * Injected presenter with no members beyond ScreenPresenter. The fragment binds itself as the view
 * and router and calls release on confirm.
 */
package cytador

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.MapViewState
import javax.inject.Inject

class InteractionSheetPresenter @Inject constructor(
    private val analyticsManager: EventSink,
    private val config: MapViewState,
    private val rentalLogic: ReservationManager
) : ScreenPresenter<SheetListener, Any>()
