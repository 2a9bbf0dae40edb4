package app.history.mapping

import app.callbacks.SummaryCallbackLambda
import app.finalgrade.FinalGradeLoadHandler
import app.finalgrade.NoOpFunction
import app.fragment.inject.RatingLoadCallback
import app.history.LostItemsHandler
import app.history.MaintenanceHandler
import app.history.RouteHandler
import app.lostitems.EmptyAction
import app.lostitems.EmptyAction2
import app.lostitems.ErrorHandlerLambda
import app.lostitems.IgnoreResultCallback
import app.lostitems.ResultHandlerLambda
import app.lostitems.StatusCallback
import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.maintenance.ScreenView2
import app.ui.history.ReservationsAppender
import io.reactivex.rxjava3.disposables.Disposable
import servicehistory.ServiceHistoryLambda

/**
 * Every call starts a request and returns its subscription handle. Nullable view arguments are
 * passed to the chain as its view target.
 */
interface ReservationRepository {

    fun getReservationSummary(
        onSuccessCallback: FinalGradeLoadHandler,
        onErrorCallback: NoOpFunction
    ): Disposable

    /**
     * lastTitleId is the month title already shown. A page that continues that month adds no new
     * title for it.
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

    fun createNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: EmptyAction,
        onError: ErrorHandlerLambda
    ): io.reactivex.rxjava3.disposables.Disposable

    fun loadReservation(
        reservationId: String,
        loadingView: LoadingDialogHost?,
        onSuccessCallback: RatingLoadCallback
    ): Disposable

    fun deleteNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: EmptyAction2,
        onError: ResultHandlerLambda
    ): io.reactivex.rxjava3.disposables.Disposable

    /**
     * routeId may be null and is passed to the request unchanged.
     */
    fun loadRoute(
        routeId: Long?,
        dialog: DialogHost?,
        onSuccessCallback: RouteHandler
    ): Disposable

    fun loadNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: StatusCallback,
        onError: IgnoreResultCallback
    ): Disposable

    fun rateReservationSummary(
        dialog: DialogHost?,
        onSuccessCallback: SummaryCallbackLambda
    ): io.reactivex.rxjava3.disposables.Disposable

    /**
     * The success value is typed Any?, so callers must cast it.
     */
    fun loadLastReservation(
        dialog: DialogHost?,
        onSuccessCallback: (Any?) -> Unit
    ): Disposable
}
