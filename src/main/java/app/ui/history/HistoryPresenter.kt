/*
 * Holds the history screen's dependencies and the state that HistoryFragment and
 * ReservationsAppender read and update: the loaded history, the fetched eco rating and the page
 * counter.
 */
package app.ui.history

import app.analytics.EventSink
import talsalor.EcoRatingLoader
import app.history.mapping.ReservationRepository
import app.maintenance.LegacyBasePresenter
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.data.main.HistoryData

class HistoryPresenter @Inject constructor(
    val reservationLogic: ReservationRepository,
    val resProvider: ResourceProvider,
    val ecoRatingLogic: EcoRatingLoader,
    val analyticsManager: EventSink,
    val configuration: MapViewState
) : LegacyBasePresenter<HistoryView, Any>(), HistoryPresenterContract {

    /**
     * Null until loaded; once set, HistoryFragment shows it instead of loading again.
     */
    var history: HistoryData? = null
    var ecoRating: EcoRating? = null
    /**
     * Number of the last loaded page; the next request uses this plus one.
     */
    var pageNumber = 1
}
