/*
 * Presenter for the extend-reservation sheet, holding injected resources, reservation logic and
 * analytics. The fragment formats its prices through resProvider and reaches its bound view.
 */
package app.quavanor

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.ResourceProvider
import javax.inject.Inject

class ExtendReservationPresenter @Inject constructor(
    val resProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val analyticsManager: EventSink
) : ScreenPresenter<ExtendReservationView, Any>(), ExtendReservationPresenterContract
