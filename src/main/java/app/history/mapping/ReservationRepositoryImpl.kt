/*
 * Implements the repository over the reservation and eco-rating request objects, wrapping each
 * request in an RxJava chain that hands its result to the caller's callbacks. In the view-bound
 * Single chains, the subscribe hook runs when the chain is subscribed, the result is delivered on
 * the Android main thread, and finishFlow runs on the view only after the result has been passed
 * on. The two alert calls follow the same pattern on Completable chains through CompletablePeek,
 * whose only non-empty hook is the subscribe one. buildHistoryItems builds the display rows that
 * MonthGroupingMapper emits.
 */
package app.history.mapping

import app.callbacks.SummaryCallbackLambda
import app.finalgrade.FinalGradeLoadHandler
import app.finalgrade.NoOpFunction
import app.format.AppFormatter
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
import app.resources.MapViewState
import app.resources.ResourceProvider
import app.ui.history.ReservationsAppender
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.main.HistoryItem
import pl.calnenex.carsharing.data.main.FinalGradeItem
import pl.calnenex.carsharing.util.api.talsaLor.EcoRatingRequestImpl
import pl.calnenex.carsharing.util.api.reservation.ReservationRequestImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import servicehistory.ServiceHistoryLambda
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import java.util.Locale
import java.time.format.DateTimeFormatter

/**
 * Most loads build the same chain. They map the response, deliver it on the Android main thread,
 * add a subscribe hook and an after-terminate hook (both with kind 0), then subscribe with the view as
 * target.
 */
class ReservationRepositoryImpl(
    val reservationRequest: ReservationRequestImpl,
    val resourceProvider: ResourceProvider,
    val ecoRatingRequest: EcoRatingRequestImpl,
    val config: MapViewState) : ReservationRepository {

    /**
     * Read once at construction, so later changes to config do not reach it; every row built by
     * buildHistoryItems carries it as isBusinessTripEnabled.
     */
    val hasFeature: Boolean = config.isOffline

    companion object {
        /**
         * Static so that MonthGroupingMapper can call it once per month group. It builds one row
         * per reservation, in the input order, into a list presized to the input.
         */
        @JvmStatic
        fun buildHistoryItems(
            repository: ReservationRepositoryImpl,
            items: List<Reservation>
        ): ArrayList<HistoryItem> {
            val result = ArrayList<HistoryItem>(items.size)
            items.forEach { reservation ->
                val id = reservation.rmsReservationId.toString()
                // A missing start date gives an empty string. ofPattern uses the default locale,
                // so in English 5 March 14:30 reads "05 March 14:30".
                val date = reservation.startDate?.let {
                    it.format(DateTimeFormatter.ofPattern("dd MMMM HH:mm"))
                } ?: ""
                val distance = AppFormatter.formatKilometers(reservation.km)
                // Driving minutes are widened to Long before the stop minutes are added.
                val totalMinutes =
                    reservation.drivingMinutes.toLong() + reservation.stopMinutes
                // Hours are only shown once at least one full hour has passed
                val duration = totalMinutes.let {
                    // For example, 135 minutes gives 135 / 60 = 2 and 135 % 60 = 15, so "2 h 15
                    // min", while 45 minutes gives only "45 min".
                    if (it / 60 != 0L) {
                        String.format(Locale.getDefault(), "%d h %d min", it / 60, it % 60)
                    } else {
                        String.format(Locale.getDefault(), "%d min", it % 60)
                    }
                }
                // Price and payment are both formatted as currency through the same resource
                // provider.
                val price = AppFormatter.formatCurrency(reservation.price, repository.resourceProvider)
                val payment = AppFormatter.formatCurrency(reservation.payment, repository.resourceProvider)
                val rating =
                    reservation.reservationRating.rating
                val transferredReservation = reservation

                result.add(
                    HistoryItem.Item(
                        historyId = id,
                        date = date,
                        distance = distance,
                        time = duration,
                        price = price,
                        payment = payment,
                        rating = rating,
                        reservation = transferredReservation,
                        isBusinessTripEnabled = repository.hasFeature
                    )
                )
            }
            return result
        }
    }

    /**
     * zip starts both requests and calls FinalGradeCombiner only once both have succeeded. If
     * either fails, the zipped Single fails, and the failure goes to onErrorCallback.
     */
    override fun getReservationSummary(
        onSuccessCallback: FinalGradeLoadHandler,
        onErrorCallback: NoOpFunction
    ): Disposable {
        val zipped = Single.zip(
            reservationRequest.getReservationSummary(),
            ecoRatingRequest.getEcoRating(),
            FinalGradeCombiner
        )
        // With target null, no view is tied to this chain, and there is no subscribe or
        // after-terminate hook.
        return SingleObserveOn(zipped, AndroidSchedulers.mainThread())
            .subscribeWithFailureDefaults(
                target = null,
                onSuccess = onSuccessCallback,
                onFailure = onErrorCallback
            )
    }

    override fun loadReservationPage(
        index: Int,
        lastTitleId: String,
        dialog: DialogHost?,
        onSuccessCallback: ReservationsAppender
    ): Disposable {
        // subscribeOn moves the request and the two mapping steps onto the io scheduler. The list
        // is first taken out of the response, then grouped by month against lastTitleId.
        val reservations = reservationRequest
            .getReservation(index)
            .subscribeOn(Schedulers.io())
            .map(ReservationsFunctionAdapter(ReservationsPropertyReference.reservationsProperty))
            .map(MonthGroupingMapper(lastTitleId, this))
        // The wrappers run from the outside in: the after-terminate action fires last, after the
        // result has been handed downstream. If the returned handle is disposed before a result
        // arrives, RxJava skips it, so finishFlow is not called.
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(reservations, AndroidSchedulers.mainThread()),
                LoadingDismissConsumer(dialog, 0)
            ),
            Action { dialog?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = dialog,
            onSuccess = onSuccessCallback
        )
    }

    /**
     * Same chain shape as loadReservationPage, with CallbackConsumer as the subscribe hook and
     * onError as the failure callback.
     */
    override fun fetchLostItemsLocation(
        id: Long,
        dialog: DialogHost?,
        onSuccess: LostItemsHandler,
        onError: MaintenanceHandler
    ): Disposable {
        // There is no subscribeOn here, so the request runs on whatever thread its source uses.
        val location = reservationRequest.getLostItemsLocation(id)
            .map(LostItemsIdentity)
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(location, AndroidSchedulers.mainThread()),
                CallbackConsumer(dialog, 0)
            ),
            Action { dialog?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = dialog,
            onSuccess = onSuccess,
            onFailure = onError
        )
    }

    /**
     * Only a success callback is given, so failures go to the defaults of
     * subscribeWithFailureDefaults.
     */
    override fun loadServiceHistory(
        dialog: DialogHost?,
        onSuccessCallback: ServiceHistoryLambda
    ): Disposable {
        // ServiceHistoryMapper gets this repository as its argument.
        val history = reservationRequest.getServiceHistory()
            .map(ServiceHistoryMapper(this))
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(history, AndroidSchedulers.mainThread()),
                CallbackConsumerFive(dialog, 0)
            ),
            Action { dialog?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = dialog,
            onSuccess = onSuccessCallback,
        )
    }

    /**
     * The request completes without a value, so onSuccess only signals that the alert was created.
     */
    override fun createNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: () -> Unit,
        onError: ErrorHandlerLambda
    ): io.reactivex.rxjava3.disposables.Disposable {
        val presentation = reservationRequest.postNotificationAlert(id)
        // observeOn comes before the peek, so the completion, the error and finishFlow all reach
        // the screen on the main thread.
        val observed = presentation.observeOn(AndroidSchedulers.mainThread())
        // In CompletablePeek the second argument is the subscribe hook; the error, complete,
        // terminate, after-terminate and dispose slots are all no-ops.
        return CompletablePeek(
            observed,
            VerificationDispatchConsumer(screen, 0),
            Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION
        )
            .doAfterTerminate(Action { screen?.finishFlow() })
            .completeWithFailure(
                target = screen,
                onComplete = onSuccess,
                onFailure = onError
            )
    }

    /**
     * The subscribe hook casts the view to LoadingDialogHost, which matches the type of the
     * loadingView parameter.
     */
    override fun loadReservation(
        reservationId: String,
        loadingView: LoadingDialogHost?,
        onSuccessCallback: RatingLoadCallback
    ): Disposable {
        val reservation = reservationRequest
            .loadSingleReservation(reservationId)
            .map(ReservationExtractor.instance)
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(reservation, AndroidSchedulers.mainThread()),
                ReservationLoadingDismissConsumer(loadingView, 0)
            ),
            Action { loadingView?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = loadingView,
            onSuccess = onSuccessCallback
        )
    }

    /**
     * Mirrors createNotificationAlert, with RouteLoadingDismissConsumer as the subscribe hook.
     */
    override fun deleteNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit
    ): io.reactivex.rxjava3.disposables.Disposable {
        val presentation = reservationRequest.deleteNotificationAlert(id)
        val observed = presentation.observeOn(AndroidSchedulers.mainThread())
        return CompletablePeek(
            observed,
            RouteLoadingDismissConsumer(screen, 0),
            Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION
        )
            .doAfterTerminate(Action { screen?.finishFlow() })
            .completeWithFailure(
                target = screen,
                onComplete = onSuccess,
                onFailure = onError
            )
    }

    override fun loadRoute(
        routeId: Long?,
        dialog: DialogHost?,
        onSuccessCallback: RouteHandler
    ): Disposable {
        // subscribeOn still takes effect even though it sits after map: it moves the subscription,
        // and so the request, onto the io scheduler.
        val route = reservationRequest.getRoute(routeId)
            .map(GpxToPointsMapper(this))
            .subscribeOn(Schedulers.io())
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(route, AndroidSchedulers.mainThread()),
                CallbackConsumerFour(dialog, 0)
            ),
            Action { dialog?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = dialog,
            onSuccess = onSuccessCallback
        )
    }

    /**
     * Same hook and failure handling as changeAlertNotificationStatus, but without changing the
     * alert first.
     */
    override fun loadNotificationAlert(
        id: Long,
        screen: ScreenView2?,
        onSuccess: (LostItemsNotificationAlertStatus) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable {
        val alert = reservationRequest.getNotificationAlert(id)
            .map(LostItemsAlertStatusIdentity)
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(alert, AndroidSchedulers.mainThread()),
                CallbackConsumerTwo(screen, 0)
            ),
            Action { screen?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = screen,
            onSuccess = onSuccess,
            onFailure = onError
        )
    }

    override fun rateReservationSummary(
        dialog: DialogHost?,
        onSuccessCallback: SummaryCallbackLambda): io.reactivex.rxjava3.disposables.Disposable {
        // No chain is built here; the request gets the dialog and the callback, wrapped with kind
        // 0, and returns its own handle.
        return reservationRequest.getRateReservationSummary(
            dialog,
            ReservationSummaryLambda(onSuccessCallback, 0)
        )
    }

    /**
     * Reads the first history page through ReservationHistoryMapper rather than month grouping, so
     * no lastTitleId is needed.
     */
    override fun loadLastReservation(dialog: DialogHost?, onSuccessCallback: (Any?) -> Unit): Disposable {
        val history = reservationRequest.getReservation(0)
            .subscribeOn(Schedulers.io())
            .map(ReservationHistoryMapper(this))
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(history, AndroidSchedulers.mainThread()),
                CallbackConsumerThree(dialog, 0)
            ),
            Action { dialog?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = dialog,
            onSuccess = onSuccessCallback
        )
    }

    override fun getReservationSummary(
        onSuccessCallback: (FinalGradeItem) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // As the FinalGradeLoadHandler form: summary and eco rating combined, no view bound.
        val zipped = Single.zip(
            reservationRequest.getReservationSummary(),
            ecoRatingRequest.getEcoRating(),
            FinalGradeCombiner
        )
        return SingleObserveOn(zipped, AndroidSchedulers.mainThread())
            .subscribeWithFailureDefaults(
                target = null,
                onSuccess = onSuccessCallback,
                onFailure = onErrorCallback
            )
    }

    /**
     * Posts or deletes the alert as active asks, then loads its status as loadNotificationAlert
     * does.
     */
    override fun changeAlertNotificationStatus(
        id: Long,
        screen: ScreenView2?,
        active: Boolean,
        onError: (Failure) -> Unit,
        onSuccess: (LostItemsNotificationAlertStatus) -> Unit
    ): Disposable {
        // active true creates the alert and false deletes it, so the same chain serves both the on
        // and off toggles.
        val change = if (active) {
            reservationRequest.postNotificationAlert(id)
        } else {
            reservationRequest.deleteNotificationAlert(id)
        }
        // andThen requests the status only after the change completes. If the post or delete
        // fails, the status is never loaded and onError gets that failure.
        val alert = change.andThen(reservationRequest.getNotificationAlert(id))
            .map(LostItemsAlertStatusIdentity)
        return SingleDoAfterTerminate(
            SingleDoOnSubscribe(
                SingleObserveOn(alert, AndroidSchedulers.mainThread()),
                CallbackConsumerTwo(screen, 0)
            ),
            Action { screen?.finishFlow() }
        ).subscribeWithFailureDefaults(
            target = screen,
            onSuccess = onSuccess,
            onFailure = onError
        )
    }
}
