/*
 * Declares the reservation-history operations a screen can start: summaries, history pages, single
 * reservations, routes, service history, the lost-items location and the lost-items notification
 * alert. Each method takes its callbacks, and most also take the view that the chain shows
 * progress on.
 */
package app.history.mapping

import app.callbacks.SummaryCallbackLambda
import app.finalgrade.FinalGradeLoadHandler
import app.finalgrade.NoOpFunction
import app.fragment.inject.RatingLoadCallback
import app.history.LostItemsHandler
import app.history.MaintenanceHandler
import app.history.RouteHandler
import app.lostitems.ErrorHandlerLambda
import app.errormap.Failure
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import app.maintenance.LoadingDialogHost
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.main.FinalGradeItem
import app.ui.history.ReservationsAppender
import io.reactivex.rxjava3.disposables.Disposable
import servicehistory.ServiceHistoryLambda

/**
 * Every call starts a request and returns its subscription handle. Nullable view arguments are
 * passed to the chain as its view target.
 */
interface ReservationRepository {

    /**
     * Takes no view, so no progress is shown for this load; onErrorCallback gets the failure.
     */
    fun getReservationSummary(
        onSuccessCallback: FinalGradeLoadHandler,
        onErrorCallback: NoOpFunction
    ): Disposable

    /**
     * index selects the history page, and lastTitleId is the month id of the last title already
     * shown, so a page that continues the same month adds no second title for it.
     */
    fun loadReservationPage(
        index: Int,
        lastTitleId: String,
        dialog: DialogHost?,
        onSuccessCallback: ReservationsAppender
    ): Disposable

    fun fetchLostItemsLocation(
        id: Long,
        dialog: DialogHost?,
        onSuccess: LostItemsHandler,
        onError: MaintenanceHandler
    ): Disposable

    fun loadServiceHistory(
        dialog: DialogHost?,
        onSuccessCallback: ServiceHistoryLambda
    ): Disposable

    /**
     * Completes without a value, so onSuccess only signals that the alert was created.
     */
    fun createNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: () -> Unit,
        onError: ErrorHandlerLambda
    ): io.reactivex.rxjava3.disposables.Disposable

    /**
     * Takes a LoadingDialogHost because the subscribe hook of the implementation casts the view to
     * that type.
     */
    fun loadReservation(
        reservationId: String,
        loadingView: LoadingDialogHost?,
        onSuccessCallback: RatingLoadCallback
    ): Disposable

    /**
     * Like createNotificationAlert, onSuccess carries no value and only signals completion.
     */
    fun deleteNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit
    ): io.reactivex.rxjava3.disposables.Disposable

    /**
     * routeId may be null and is passed to the request unchanged.
     */
    fun loadRoute(
        routeId: Long?,
        dialog: DialogHost?,
        onSuccessCallback: RouteHandler
    ): Disposable

    /**
     * onSuccess gets the status of the alert as the server returns it.
     */
    fun loadNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: (LostItemsNotificationAlertStatus) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable

    /**
     * The view and the callback are handed to the request object, which starts the work itself.
     */
    fun rateReservationSummary(
        dialog: DialogHost?,
        onSuccessCallback: SummaryCallbackLambda
    ): io.reactivex.rxjava3.disposables.Disposable

    /**
     * Loads the first history page (index 0), and the callback gets the mapped result typed as
     * Any?.
     */
    fun loadLastReservation(
        dialog: DialogHost?,
        onSuccessCallback: (Any?) -> Unit
    ): Disposable

    /**
     * The same summary as the FinalGradeLoadHandler form, for plain function callbacks.
     */
    fun getReservationSummary(
        onSuccessCallback: (FinalGradeItem) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Turns the lost-items alert of the reservation on (active) or off, then reads its status
     * back; onSuccess gets the status the server now holds.
     */
    fun changeAlertNotificationStatus(
        id: Long,
        screen: ScreenView2?,
        active: Boolean,
        onError: (Failure) -> Unit,
        onSuccess: (LostItemsNotificationAlertStatus) -> Unit
    ): Disposable
}
