/*
 * Keeps the app's record of the current reservation, rental and second reservation, and runs the
 * server calls that change them. Operations build an RxJava chain on rentalRequest, move results
 * to the Android main thread, update the shared fields and push the matching screen state into
 * appState. They then hand the chain and the caller's callbacks to subscribeWithFailure, or to
 * subscribe in checkRental. Long car operations are followed in two ways: a deferred request is
 * sent again after a fixed delay until carOperationStatus is no longer IN_PROGRESS, or an interval
 * poll stops at the first decided reply. Many request methods call host.showRetry when subscribed
 * and host.hideProgress when the chain terminates.
 */
package app.reservation2

import app.countdown.Countdown
import app.errormap.Failure
import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import app.errormap.subscribeWithFailure
import app.help.UploadErrorHandler
import app.maintenance.DialogHost
import app.map.RefuelingStatusHandler
import app.map.ViewRefreshAction
import app.pro.consumption.PreparationTimeHandler
import app.pro.consumption.ResumeClickedErrorHandler
import app.pro.consumption.LoadAction
import app.resources.MapViewState
import app.belrerio.PresenterAction
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.EndRentalResponse
import pl.calnenex.carsharing.data.api.reservation.EndReservationData
import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import pl.calnenex.carsharing.data.api.reservation.HoldReservationResponse
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost
import pl.calnenex.carsharing.data.api.reservation.PreparationTime
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.CarOperationStatus
import pl.calnenex.carsharing.data.common.ClosingError
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.main.SelectedVehicle
import pl.calnenex.carsharing.util.api.area.ZoneRequestImpl
import pl.calnenex.carsharing.util.api.prices.PricesRequestImpl
import pl.calnenex.carsharing.util.api.rental.RentalRequestImpl
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus
import drametor.StartSuspendErrorHandler
import drametor.SuspendErrorHandler
import drametor.SuspendRequestLambda
import drametor.SuspendSuccessHandler
import app.callbacks2.AccountSwitchLambda
import app.callbacks2.ConfirmLambda
import app.callbacks2.ErrorLambda
import app.callbacks.MultiStepResultHandler
import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.maintenance.ScreenView2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalStatus
import pl.calnenex.carsharing.data.api.reservation.StartRentalResponse
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableError
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTakeWhile
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntilPredicate
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorComplete
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * rentalRequest supplies the server calls used below. reservationTimer is stopped by reset.
 * configuration holds the notifications flag and the preparation time read as zoomLevel.
 */
class ReservationManager2(
    @JvmField val zoneRequest: ZoneRequestImpl,
    @JvmField val rentalRequest: RentalRequestImpl,
    @JvmField val reservationTimer: Countdown,
    @JvmField val configuration: MapViewState,
    pricesRequest: PricesRequestImpl
) : ReservationManager {

    /**
     * Set to confirmLockDialog each time endScooterRental sends or repeats its finishing request.
     */
    @JvmField
    var holdActive = false
    /**
     * Written by setVin, and by startScooterRental on every attempt of its polled request. Read
     * back through getVin.
     */
    @JvmField
    var currentVin: String? = null
    /**
     * Can only be changed from outside through setSelectedVehicle.
     */
    override var selectedVehicle: SelectedVehicle? = null
        private set
    /**
     * Latest rental known to the app. It is replaced by processReservation, subscribeToRental, the
     * polling flows and extendReservation, and endScooterRental copies each reply's
     * carOperationStatus into it. reset, stopRental and refreshState clear it. Its vehicleType
     * picks the poll delay in endScooterRental and startScooterRental.
     */
    override var reservation: Reservation? = null
    /**
     * Set only by processVehicleReservation and read by isSuspended. reset and stopRental clear
     * it; refreshState leaves it in place.
     */
    @JvmField
    var vehicleReservation: VehicleReservation? = null
    /**
     * Stored by processReservation and reserveSecondCar. Cleared by cancelRental(carVin), a failed
     * observeRentalStatus request, reset, stopRental and refreshState.
     */
    @JvmField
    var secondReservation: SecondReservation? = null
    /**
     * startScooterRental sets this to 0 when subscribed and adds one on each failure.
     * setStatusCode and getStatusCode write and read the same field directly.
     */
    @JvmField
    var retryCount = 0
    @JvmField
    var suspensionStatus: SuspensionStatus = SuspensionStatus.NOT_SUSPENDED

    /**
     * Screen state of the reservation flow, starting at CAR_PREVIEW_UNLOGGED. Being a
     * BehaviorSubject, it gives each new subscriber the current state at once. getStateSubject
     * hands out this same instance.
     */
    @JvmField
    val appState: BehaviorSubject<ReservationAppState> = BehaviorSubject.createDefault(ReservationAppState.CAR_PREVIEW_UNLOGGED)

    /**
     * Stores the reply and maps its status to a screen state. For a RENT whose reserved car has
     * technicalSupport set, the state is pushed only when the returned Single is subscribed, after
     * the second-reservation request settles. Every other case pushes the state right away on the
     * caller's thread.
     */
    fun processReservation(response: Reservation): Single<Reservation> {
        this.reservation = response
        when (response.status) {
            ReservationStatus.RENT -> {
                if (response.reservedCar?.technicalSupport == true) {
                    // A car under technical support may come with a second reservation.
                    val source = SingleObserveOn(rentalRequest.getSecondReservation(), AndroidSchedulers.mainThread())
                    // On success the second reservation is stored and CAR_SECOND_RESERVATION
                    // pushed, on the main thread because the observeOn sits upstream.
                    val stored = SingleDoOnSuccess(source) { second: SecondReservation ->
                        secondReservation = second
                        appState.onNext(ReservationAppState.CAR_SECOND_RESERVATION)
                    }
                    // A failed second-reservation request falls back to the plain rental state.
                    // The error then continues to the SingleResumeNext below.
                    val failed = SingleDoOnError(stored) { _: Throwable ->
                        appState.onNext(ReservationAppState.CAR_RENTAL)
                    }
                    // The fetched SecondReservation has already been stored, so the chain swaps it
                    // for the original rental reply.
                    val mapped = SingleFlatMap(failed) { _: SecondReservation -> Single.just(response) }
                    // Any error, including one from the request, is replaced by the original
                    // reply. The caller therefore always gets the rental back in this branch and
                    // never sees the failure.
                    return SingleResumeNext(mapped) { _: Throwable -> Single.just(response) }
                }
                // A rental without technical support goes straight to the rental screen.
                appState.onNext(ReservationAppState.CAR_RENTAL)
            }
            // RESERVED and HOLD share the reservation screen; any other status drops back to the
            // logged-in preview.
            ReservationStatus.RESERVED, ReservationStatus.HOLD -> appState.onNext(ReservationAppState.CAR_RESERVATION)
            else -> appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        }
        // Wrapped in a Single so callers can chain this through SingleFlatMap. The state has
        // already been pushed at this point.
        return Single.just(response)
    }

    /**
     * Stores the vehicle reservation and pushes its screen state synchronously. For RENT, RESERVED
     * and HOLD it also starts a background refresh of reservation through subscribeToRental. The
     * reply is returned unchanged as a Single for flatMap chaining.
     */
    fun processVehicleReservation(response: VehicleReservation): Single<VehicleReservation> {
        this.vehicleReservation = response
        when (response.status) {
            ReservationStatus.RENT -> {
                subscribeToRental()
                appState.onNext(ReservationAppState.CAR_RENTAL)
            }
            ReservationStatus.RESERVED, ReservationStatus.HOLD -> {
                subscribeToRental()
                appState.onNext(ReservationAppState.CAR_RESERVATION)
            }
            else -> appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        }
        return Single.just(response)
    }

    /**
     * Fetches the rental without a caller callback and replaces reservation on the main thread
     * when it arrives. Errors go to Functions.ERROR_CONSUMER, which hands them to RxJava's global
     * error handler.
     */
    fun subscribeToRental() {
        val source = SingleObserveOn(rentalRequest.getRental(), AndroidSchedulers.mainThread())
        SingleDoOnSuccess(source) { rental: Reservation -> reservation = rental }
            .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
    }

    /**
     * Asks the server about refuelling availability. No stored state or appState changes here;
     * only the progress hooks and the caller's callbacks react.
     */
    override fun startVehicleFlow(
        host: DialogHost?,
        onErrorCallback: RefuelingStatusHandler,
        onSuccessCallback: ViewRefreshAction
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.checkRefuelingAvailability(), AndroidSchedulers.mainThread())
        // CompletablePeek's first argument is the onSubscribe hook, and the other slots are
        // no-ops. The chained doOnTerminate runs hideProgress on completion or error, but not on
        // disposal. The same wrapper recurs in most methods below.
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Sends the scooter suspension request. Stored fields and appState are left unchanged.
     */
    override fun startSuspendingScooterRental(
        host: DialogHost?,
        onSuccessCallback: SuspendSuccessHandler,
        onErrorCallback: StartSuspendErrorHandler
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.suspendScooterRental(), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Checks the vehicle reservation once and runs it through processVehicleReservation, so stored
     * data and appState are updated before the callback sees the reply.
     */
    override fun observeRentalState(
        host: DialogHost?,
        onSuccessCallback: (VehicleReservation) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = SingleObserveOn(rentalRequest.checkVehicleReservation(), AndroidSchedulers.mainThread())
        val mapped = SingleFlatMap(observed) { checked: VehicleReservation -> processVehicleReservation(checked) }
        return mapped.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    override fun getSecondReservation(): SecondReservation? = secondReservation

    /**
     * Sends resumeScooterRental with the usual progress hooks; nothing stored here changes.
     */
    override fun startParkingFlow(
        host: DialogHost?,
        onSuccessCallback: LoadAction,
        onErrorCallback: ResumeClickedErrorHandler
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.resumeScooterRental(), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Calls getSwitchAccountResult with reservationId and packetType. The result only completes or
     * fails; nothing is stored.
     */
    override fun startPackageReservation(
        reservationId: Long,
        packetType: PackageType,
        host: DialogHost?,
        onSuccessCallback: PresenterAction,
        onErrorCallback: UploadErrorHandler
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.getSwitchAccountResult(reservationId, packetType), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Only changes the screen state; stored reservations, the timer and the notifications flag are
     * untouched.
     */
    override fun endPro() {
        appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
    }

    /**
     * Waits for the current car operation to finish, then stores and returns the rental. No
     * progress hooks are attached.
     */
    override fun awaitReservationUpdate(
        host: DialogHost?,
        onSuccessCallback: (Reservation) -> Unit,
        onErrorCallback: UploadErrorHandler
    ): Disposable {
        // SingleDefer makes every resubscription call getRental anew instead of replaying one
        // finished Single.
        val request = SingleDefer { rentalRequest.getRental() }
        // Repeats the request until the car operation has finished.
        val repeated = request.repeatWhen { completions: Flowable<Any> -> completions.delay(3000L, TimeUnit.MILLISECONDS) }
        // Replies still IN_PROGRESS are dropped. An error from getRental is not repeated:
        // repeatWhen passes it on, ending the polling and reaching the error callback.
        val filtered = FlowableFilter(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        // Index 0 takes the first reply that passed the filter and cancels the repeat loop.
        // Example: the replies are IN_PROGRESS, IN_PROGRESS, then any other status. The delay
        // starts after each reply, so the third reply arrives roughly 6 s plus request time after
        // the first.
        val first = FlowableElementAtSingle(filtered, 0L, null)
        val observed = SingleObserveOn(first, AndroidSchedulers.mainThread())
        // The decided rental is stored before the callback receives it.
        val stored = SingleDoOnSuccess(observed) { rental: Reservation -> reservation = rental }
        return stored.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Extends the reservation, stores the reservation carried in the hold reply and turns
     * notifications on. The caller only learns completion or failure.
     */
    override fun extendReservation(
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // HoldResponseMapper unwraps the reservation from the HoldReservationResponse.
        val extended = rentalRequest.extendReservation().map(HoldResponseMapper)
        val observed = SingleObserveOn(extended, AndroidSchedulers.mainThread())
        val stored = SingleDoOnSuccess(observed) { extendedReservation: Reservation ->
            reservation = extendedReservation
            // Turned back off only by reset.
            configuration.isNotificationsEnabled = true
        }
        val completable = CompletableFromSingle(stored)
        // ReservationNotifierAlt is the onSubscribe hook and calls host.showRetry.
        val peek = CompletablePeek(completable, ReservationNotifierAlt<Unit>(host), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Returns to the logged-out preview. vehicleReservation, the reservation timer and the
     * notifications flag are not touched, unlike reset.
     */
    override fun refreshState() {
        appState.onNext(ReservationAppState.CAR_PREVIEW_UNLOGGED)
        reservation = null
        secondReservation = null
    }

    /**
     * Cancels the reservation with an optional reason, with no progress hooks. A failed request
     * leaves every stored field as it was.
     */
    override fun cancelRentalWithNote(
        reservationId: Long,
        reason: String?,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val data = EndReservationData(reservationId, reason)
        // The reset placed on completion runs before the completion is passed on to the subscriber
        // that subscribeWithFailure creates.
        val completed = CompletableObserveOn(rentalRequest.cancelReservation(data), AndroidSchedulers.mainThread())
            .doOnComplete { reset() }
        return subscribeWithFailure(completed, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Sends addAwaitingPreauth with reservationId, packageType and an optional packageId. Neither
     * appState nor any stored reservation is changed here.
     */
    override fun createReservation(
        reservationId: Long,
        packageType: PackageType,
        packageId: Long?,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.addAwaitingPreauth(reservationId, packageType, packageId), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Overwrites the same counter that startScooterRental resets and increments.
     */
    override fun setStatusCode(code: Int) {
        retryCount = code
    }

    /**
     * Loads the rental once and runs it through processReservation. The callback receives the
     * rental even when the follow-up second-reservation request fails.
     */
    override fun observeSuspension(
        host: DialogHost?,
        onSuccessCallback: (Reservation) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = SingleObserveOn(rentalRequest.getRental(), AndroidSchedulers.mainThread())
        val mapped = SingleFlatMap(observed) { rental: Reservation -> processReservation(rental) }
        return mapped.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Cancels the second reservation for carVin. Only after completion is secondReservation
     * cleared, following hideProgress in chain order. appState is not changed.
     */
    override fun cancelRental(
        carVin: String,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.cancelSecondReservation(carVin), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, ReservationNotifier<Unit>(host), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
            .doOnComplete { secondReservation = null }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Same polling as awaitRentalStart: the rental is fetched every 3 s until the car operation is
     * no longer IN_PROGRESS, then stored. Only completion reaches the caller.
     */
    override fun startReturnFlow(
        host: DialogHost?,
        onSuccessCallback: SuspendRequestLambda,
        onErrorCallback: SuspendErrorHandler
    ): Disposable {
        val request = SingleDefer { rentalRequest.getRental() }
        // Repeats the request until the car operation has finished.
        val repeated = request.repeatWhen { completions: Flowable<Any> -> completions.delay(3000L, TimeUnit.MILLISECONDS) }
        val filtered = FlowableFilter(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = FlowableElementAtSingle(filtered, 0L, null)
        // Stores the decided rental; appState is left to the caller.
        val applied = SingleFlatMapCompletable(first) { rental: Reservation ->
            reservation = rental
            CompletableEmpty.INSTANCE
        }
        val observed = CompletableObserveOn(applied, AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Full local teardown after a rental or reservation ends. Clears every stored reservation,
     * turns notifications off, shows the logged-in preview and stops the reservation timer.
     */
    override fun reset() {
        reservation = null
        vehicleReservation = null
        secondReservation = null
        configuration.isNotificationsEnabled = false
        appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        reservationTimer.stop()
    }

    override fun getVin(): String? {
        return currentVin
    }

    /**
     * Ends the rental, repeating the request until the stored car operation status leaves
     * IN_PROGRESS. A FAILED reply becomes a CarClosingFailed error listing the reported problems.
     * A success either refreshes the vehicle reservation (second-reservation screen) or tears the
     * rental down through stopRental.
     */
    override fun endScooterRental(
        host: DialogHost?,
        confirmLockDialog: Boolean,
        endReservationData: EndScooterRentalRequest?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // Chosen once at call time from the stored reservation: 1000 ms for a scooter, 3000 ms for
        // anything else, including no reservation.
        val delay = if (reservation?.reservedCar?.vehicleType == VehicleType.SCOOTER) {
            1000L
        } else {
            3000L
        }
        // Deferred so holdActive is set again on each repetition and the flatMap below rereads
        // reservation every time.
        val start = SingleDefer {
            holdActive = confirmLockDialog
            Single.just(Unit)
        }
        val finishRequest = SingleFlatMap(start, finishing@{ _: Unit ->
            val current = reservation
            // With no stored reservation the chain fails with NoReservation. Errors are not
            // repeated, so polling stops.
            if (current == null) {
                return@finishing Single.error(FailureException(ReservationFailureCategory.NoReservation))
            }
            // Which request is sent is decided again on each attempt from the stored reservation.
            // A scooter with a request body uses the scooter finish call; a scooter without one,
            // or a car, uses initFinishRental.
            if (current.isRentalNotEnded()) {
                if (current.reservedCar?.vehicleType == VehicleType.SCOOTER) {
                    val request = endReservationData
                    if (request != null) {
                        return@finishing SingleDoOnSuccess(rentalRequest.initFinishScooterRental(request)) { response: EndRentalResponse ->
                            reservation = reservation?.copy(carOperationStatus = response.carOperationStatus)
                        }
                    }
                }
                // Each reply's status is copied into the stored reservation, because the filter
                // and TimeoutMapper read it from there. If reservation is null by then, it stays
                // null.
                return@finishing SingleDoOnSuccess(rentalRequest.initFinishRental()) { response: EndRentalResponse ->
                    reservation = reservation?.copy(carOperationStatus = response.carOperationStatus)
                }
            }
            // Once the rental counts as ended, later attempts only ask whether the end has gone
            // through.
            SingleDoOnSuccess(rentalRequest.checkRentalEnd()) { response: EndRentalResponse ->
                reservation = reservation?.copy(carOperationStatus = response.carOperationStatus)
            }
        })
        // TimeoutMapper waits the chosen delay after each reply. It repeats only while the stored
        // status is IN_PROGRESS.
        val repeated = finishRequest.repeatWhen(TimeoutMapper<Any, Any>(delay, this))
        // Tests the stored reservation rather than the reply; the doOnSuccess above has just
        // copied the reply's status into it.
        val filtered = FlowableFilter(repeated) { _: EndRentalResponse ->
            reservation?.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        // The first reply whose status is no longer IN_PROGRESS ends the loop and is examined
        // below.
        val first = FlowableElementAtSingle(filtered, 0L, null)
        val finished = SingleFlatMapCompletable(first, closing@{ response: EndRentalResponse ->
            if (response.carOperationStatus == CarOperationStatus.FAILED) {
                val doorCloseStatus = response.doorCloseStatus
                // Each set flag adds one ClosingError in this fixed order. Example: doorError and
                // gpsError set give [DOOR, GPS]. A null doorCloseStatus gives an empty list.
                val errors = ArrayList<ClosingError>()
                if (doorCloseStatus != null) {
                    if (doorCloseStatus.doorError) {
                        errors.add(ClosingError.DOOR)
                    }
                    if (doorCloseStatus.keyError) {
                        errors.add(ClosingError.KEY)
                    }
                    if (doorCloseStatus.ignitionError) {
                        errors.add(ClosingError.IGNITION)
                    }
                    if (doorCloseStatus.gsmError) {
                        errors.add(ClosingError.GSM)
                    }
                    if (doorCloseStatus.gpsError) {
                        errors.add(ClosingError.GPS)
                    }
                    if (doorCloseStatus.handbrakeError) {
                        errors.add(ClosingError.HANDBRAKE)
                    }
                    if (doorCloseStatus.seatError) {
                        errors.add(ClosingError.SEAT)
                    }
                    if (doorCloseStatus.lightError) {
                        errors.add(ClosingError.LIGHT)
                    }
                    if (doorCloseStatus.isAlreadyClosed) {
                        errors.add(ClosingError.IS_ALREADY_CLOSED)
                    }
                    if (doorCloseStatus.deviceTimeout) {
                        errors.add(ClosingError.TIMEOUT)
                    }
                }
                // The failure ends the flow and leaves the stored reservation in place.
                return@closing CompletableError(FailureException(ReservationFailureCategory.CarClosingFailed(CarClosingError(errors.toList()))))
            }
            // With a second reservation on screen, the rental is not torn down. The vehicle
            // reservation is re-read and processed instead, and any failure there is swallowed so
            // the caller still sees success.
            if (getAppState() == ReservationAppState.CAR_SECOND_RESERVATION) {
                val observed = SingleObserveOn(rentalRequest.checkVehicleReservation(), AndroidSchedulers.mainThread())
                val mapped = SingleFlatMap(observed) { checked: VehicleReservation -> processVehicleReservation(checked) }
                // SingleOnErrorComplete with alwaysTrue turns every error into an empty
                // completion. MaybeIgnoreElementCompletable drops the value.
                return@closing MaybeIgnoreElementCompletable(SingleOnErrorComplete(mapped, Functions.alwaysTrue()))
            }
            // A normal end clears the stored reservations and shows the logged-in preview. The
            // timer and notifications flag are untouched here.
            stopRental()
            CompletableEmpty.INSTANCE
        })
        // Completion or error reaches the callbacks on the main thread.
        val observed = CompletableObserveOn(finished, AndroidSchedulers.mainThread())
        return subscribeWithFailure(observed, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Reserves a second car by vin and stores the returned SecondReservation; appState is not
     * changed. The caller only learns completion or failure.
     */
    override fun reserveSecondCar(
        carVin: String,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = SingleObserveOn(rentalRequest.reserveSecondCar(carVin), AndroidSchedulers.mainThread())
        val stored = SingleDoOnSuccess(observed) { second: SecondReservation -> secondReservation = second }
        val completable = CompletableFromSingle(stored)
        val peek = CompletablePeek(completable, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Counts rental, reservation and maintenance as active. CAR_SECOND_RESERVATION and both
     * preview states return false.
     */
    override fun isRentalActive(): Boolean {
        return appState.value == ReservationAppState.CAR_RENTAL ||
               appState.value == ReservationAppState.CAR_RESERVATION ||
               appState.value == ReservationAppState.CAR_MAINTENANCE
    }

    /**
     * Polls the rental until its car operation leaves IN_PROGRESS, stores it and pushes
     * CAR_RENTAL. It counts failures in retryCount.
     */
    override fun startScooterRental(
        vin: String,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        // Picked from the reservation stored before this call: 1000 ms for a scooter, otherwise
        // 3000 ms.
        val delay = if (reservation?.reservedCar?.vehicleType == VehicleType.SCOOTER) {
            1000L
        } else {
            3000L
        }
        // Shared between the request and the repeat handler; holds the status of the most recent
        // reply.
        var polledStatus: CarOperationStatus? = null
        // currentVin is set to vin on every attempt because this block runs on each
        // resubscription.
        val request = SingleDefer {
            currentVin = vin
            SingleDoOnSuccess(rentalRequest.getRental()) { rental: Reservation -> polledStatus = rental.carOperationStatus }
        }
        // Repeats the request with the vehicle's delay while the car operation is in progress.
        val repeated = request.repeatWhen { completions: Flowable<Any> ->
            FlowableTakeWhile(completions.delay(delay, TimeUnit.MILLISECONDS)) { _: Any ->
                polledStatus == CarOperationStatus.IN_PROGRESS
            }
        }
        // Uses the same rule as the takeWhile, so the reply that stops the repetition is also the
        // one delivered. Example: IN_PROGRESS then FAILED. The second reply passes here, and the
        // takeWhile would not resubscribe after it.
        val filtered = FlowableFilter(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = FlowableElementAtSingle(filtered, 0L, null)
        val applied = SingleFlatMapCompletable(first) { rental: Reservation ->
            reservation = rental
            CompletableEmpty.INSTANCE
        }
        val observed = CompletableObserveOn(applied, AndroidSchedulers.mainThread())
        // A new subscription starts the counter from zero.
        val started = CompletablePeek(observed, { _: Disposable -> retryCount = 0 }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        // Adds one on failure, and success switches to the rental screen. Example: after
        // setStatusCode(5), a failed call resets to 0 on subscribe and ends at 1.
        val tracked = CompletablePeek(started, Functions.emptyConsumer(), { _: Throwable -> retryCount++ }, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnComplete { appState.onNext(ReservationAppState.CAR_RENTAL) }
        return subscribeWithFailure(tracked, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Pings the vehicle by vin with the usual progress hooks; no state changes.
     */
    override fun pingVehicle(
        vehicleVin: String,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.pingVehicle(vehicleVin), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Returns the live subject, so callers can observe and also push states.
     */
    override fun getStateSubject(): BehaviorSubject<ReservationAppState> = appState

    /**
     * The first request goes out one minute after subscription, then one per minute. flatMap lets
     * a slow request overlap the next tick. A failed request yields an empty
     * PredictedReservationCost instead of ending the stream, which never completes on its own.
     */
    override fun getPredictedReservationCost(): Observable<PredictedReservationCost> {
        val emptyCost = PredictedReservationCost()
        return Observable.interval(1L, TimeUnit.MINUTES).flatMap { _: Long ->
            val costs = rentalRequest.predictReservationCost().toObservable()
            val resumed = ObservableOnErrorNext(costs) { _: Throwable -> Single.just(emptyCost).toObservable() }
            ObservableOnErrorReturn(resumed) { _: Throwable -> PredictedReservationCost() }.observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Asks whether the scooter is left in an allowed zone. Completion or error goes to the
     * caller's lambdas; nothing is stored.
     */
    override fun startSuspension(
        host: DialogHost?,
        onSuccessCallback: ConfirmLambda,
        onErrorCallback: ErrorLambda
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.checkIfScooterIsLeftInRightZone(), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Sets nothing. It only passes the configured preparation time (zoomLevel reads it) to the
     * callback.
     */
    override fun setReservationStatus(callback: PreparationTimeHandler) {
        val time = configuration.zoomLevel
        callback.invoke(PreparationTime(time))
    }

    /**
     * Sends no request; it only switches to the maintenance screen, which isRentalActive counts as
     * active.
     */
    override fun cancelRental() {
        appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }

    /**
     * Polls getRental every 3 s, starting 3 s after subscription. Every reply reaches the
     * callback, including the first one not IN_PROGRESS, after which the stream completes. Replies
     * are not stored.
     */
    override fun observeReservationCost(
        host: DialogHost?,
        onSuccessCallback: (Reservation) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val polled = Observable.interval(3L, TimeUnit.SECONDS)
            .flatMapSingle { _: Long -> rentalRequest.getRental() }
            .observeOn(AndroidSchedulers.mainThread())
        val watched = ObservableDoOnLifecycle(polled, { _: Disposable -> host?.showRetry() }, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        val untilFinished = ObservableTakeUntilPredicate(watched) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        return untilFinished.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Waits, polling every 3 s, until the car operation is no longer IN_PROGRESS, then stores the
     * rental. Only completion reaches the caller.
     */
    override fun awaitRentalStart(
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val request = SingleDefer { rentalRequest.getRental() }
        // Repeats the request until the car operation has finished.
        val repeated = request.repeatWhen { completions: Flowable<Any> -> completions.delay(3000L, TimeUnit.MILLISECONDS) }
        val filtered = FlowableFilter(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = FlowableElementAtSingle(filtered, 0L, null)
        // The decided rental replaces reservation; appState is not changed here.
        val applied = SingleFlatMapCompletable(first) { rental: Reservation ->
            reservation = rental
            CompletableEmpty.INSTANCE
        }
        val observed = CompletableObserveOn(applied, AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Same chain as awaitReservationUpdate, so the decided rental is stored and also handed to the
     * callback. No progress hooks are attached.
     */
    override fun awaitReservationState(
        host: DialogHost?,
        onSuccessCallback: (Reservation) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val request = SingleDefer { rentalRequest.getRental() }
        // Repeats the request until the car operation has finished.
        val repeated = request.repeatWhen { completions: Flowable<Any> -> completions.delay(3000L, TimeUnit.MILLISECONDS) }
        val filtered = FlowableFilter(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = FlowableElementAtSingle(filtered, 0L, null)
        val observed = SingleObserveOn(first, AndroidSchedulers.mainThread())
        val stored = SingleDoOnSuccess(observed) { rental: Reservation -> reservation = rental }
        return stored.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Sends the card digits to generatePin and passes the GeneratePin reply to the callback
     * unchanged. Progress shows for the request's duration.
     */
    override fun generatePin(
        cardDigits: String,
        host: DialogHost?,
        onSuccessCallback: (GeneratePin) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = SingleObserveOn(rentalRequest.generatePin(cardDigits), AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed) { _: Disposable -> host?.showRetry() }
        val terminated = SingleDoOnTerminate(subscribed) { host?.hideProgress() }
        return terminated.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Overwritten again by startScooterRental on each attempt.
     */
    override fun setVin(value: String?) {
        currentVin = value
    }

    /**
     * Fetches the second reservation and hands it to the callback without storing it. On failure
     * the stored one is cleared. That clearing is placed before observeOn, so it runs on the
     * thread where the error arises.
     */
    override fun observeRentalStatus(
        host: DialogHost?,
        onSuccessCallback: (SecondReservation) -> Unit
    ): Disposable {
        val failed = SingleDoOnError(rentalRequest.getSecondReservation()) { _: Throwable -> secondReservation = null }
        val observed = SingleObserveOn(failed, AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed) { _: Disposable -> host?.showRetry() }
        val terminated = SingleDoOnTerminate(subscribed) { host?.hideProgress() }
        return terminated.subscribeWithFailure(host, onSuccessCallback)
    }

    override fun getVehicleReservation(): VehicleReservation? = vehicleReservation

    /**
     * The subject starts with a default, so value is null only after the subject has terminated;
     * the fallback covers that case.
     */
    override fun getAppState(): ReservationAppState = appState.value ?: ReservationAppState.CAR_PREVIEW_UNLOGGED

    /**
     * Like reset, but leaves the reservation timer running and the notifications flag as it is.
     */
    override fun stopRental() {
        appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        reservation = null
        vehicleReservation = null
        secondReservation = null
    }

    override fun getStatusCode(): Int = retryCount

    /**
     * All three conditions must hold. Example: HOLD with holdStarted true but holdStartDate null
     * gives false, as does having no vehicle reservation.
     */
    override fun isSuspended(): Boolean {
        val res = vehicleReservation ?: return false
        return res.status == ReservationStatus.HOLD && res.holdStarted && res.holdStartDate != null
    }

    override fun setSelectedVehicle(v: SelectedVehicle?) {
        selectedVehicle = v
    }

    /**
     * Starts a scooter rental from a scanned code through scooterRentalInit. Stored data and
     * appState are left unchanged.
     */
    override fun startRentalFromCode(
        qrCode: String,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = CompletableObserveOn(rentalRequest.scooterRentalInit(qrCode), AndroidSchedulers.mainThread())
        val peek = CompletablePeek(observed, { _: Disposable -> host?.showRetry() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Fetches getSwitchAccountStatus for reservationId and passes the result to the account-switch
     * callback.
     */
    override fun observeSuspensionState(
        reservationId: Long,
        host: DialogHost?,
        onSuccessCallback: AccountSwitchLambda,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val observed = SingleObserveOn(rentalRequest.getSwitchAccountStatus(reservationId), AndroidSchedulers.mainThread())
        val subscribed = SingleDoOnSubscribe(observed) { _: Disposable -> host?.showRetry() }
        val terminated = SingleDoOnTerminate(subscribed) { host?.hideProgress() }
        return terminated.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Polls checkVehicleReservation every second, starting one second after subscription. Each
     * reply reaches the callback until the first one whose status is not HOLD, which is delivered
     * before completion. Replies are not stored.
     */
    override fun observeVehicleState(
        host: DialogHost?,
        onSuccessCallback: (VehicleReservation) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val polled = Observable.interval(1L, TimeUnit.SECONDS)
            .flatMapSingle { _: Long -> rentalRequest.checkVehicleReservation() }
            .observeOn(AndroidSchedulers.mainThread())
        val watched = ObservableDoOnLifecycle(polled, { _: Disposable -> host?.showRetry() }, Functions.EMPTY_ACTION)
            .doOnTerminate { host?.hideProgress() }
        val untilReleased = ObservableTakeUntilPredicate(watched) { checked: VehicleReservation ->
            checked.status != ReservationStatus.HOLD
        }
        return untilReleased.subscribeWithFailure(host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Polls the preauthorization every 3 seconds. Each response reaches onSuccess, the last one
     * being the first that has succeeded or failed (PreauthResultPredicate).
     */
    override fun observeRentalEnd(
        view: DialogHost?,
        onSuccess: ReservationStatusHandler,
        onError: ReservationErrorHandler
    ): Disposable {
        val polled = Observable.interval(3L, TimeUnit.SECONDS)
            .flatMapSingle { _: Long -> rentalRequest.preauthCheck() }
            .observeOn(AndroidSchedulers.mainThread())
        val watched = ObservableDoOnLifecycle(polled, { _: Disposable -> view?.showRetry() }, Functions.EMPTY_ACTION)
            .doOnTerminate { view?.hideProgress() }
        val untilDecided = ObservableTakeUntilPredicate(watched, PreauthResultPredicate)
        return untilDecided.subscribeWithFailure(view, onSuccess, onError)
    }

    /**
     * Polls the scooter rental state every second (ScooterRentalStateMapper). Each state reaches
     * the state callback until the rental has succeeded or failed.
     */
    override fun startUnlockFlow(
        view: DialogHost?,
        state: (ScooterRentalState) -> Unit,
        result: MultiStepResultHandler
    ): Disposable {
        val mapper = ScooterRentalStateMapper(this)
        @Suppress("UNCHECKED_CAST")
        val polled = Observable.interval(1L, TimeUnit.SECONDS)
            .flatMapSingle { tick: Long -> mapper.apply(tick) as Single<ScooterRentalState> }
            .observeOn(AndroidSchedulers.mainThread())
        val untilDecided = ObservableTakeUntilPredicate(polled) { current: ScooterRentalState ->
            current.status != ScooterRentalStatus.IN_PROGRESS
        }
        return untilDecided.subscribeWithFailure(view, state, result)
    }

    /**
     * Starts the rental of the reserved car with this vin, or checks whether it has started
     * (ReservationStartSupplier). The request repeats while the car operation is in progress; the
     * reservation timer is paused meanwhile, resumed on an error and stopped at the end.
     */
    override fun checkRental(
        vin: String,
        view: ScreenView2?,
        onSuccess: () -> Any?,
        onError: (Throwable) -> Any?
    ): Disposable {
        @Suppress("UNCHECKED_CAST")
        val start = SingleDefer(ReservationStartSupplier(this, vin) as Supplier<Single<StartRentalResponse>>)
        val repeated = start.repeatWhen(DelayedStatusMapper(3000L, this))
        val filtered = FlowableFilter(repeated, StartRentalNotInProgressPredicate(this))
        val first = FlowableElementAtSingle(filtered, 0L, null)
        val applied = SingleFlatMapCompletable(first) { response: StartRentalResponse ->
            StartRentalResultMapper(this).apply(response) as Completable
        }
        val observed = CompletableObserveOn(applied, AndroidSchedulers.mainThread())
        val tracked = CompletablePeek(observed, PauseConsumer(this), ResumeOnErrorConsumer(this), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnComplete(TaskRunner(this, 0))
        // Subscribes directly instead of through subscribeWithFailure. The error callback
        // therefore receives the raw Throwable, and the view gets no progress hooks from this
        // chain.
        return tracked.subscribe({ onSuccess() }, { error: Throwable -> onError(error) })
    }

    /**
     * Shows the host's progress (showRetry) when subscribed. Nothing happens when the host is null.
     */
    class ReservationNotifier<T>(@JvmField val reservationListener: DialogHost?) : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            reservationListener?.showRetry()
        }
    }

    /**
     * Singleton mapper used by extendReservation to take the reservation out of a hold reply.
     */
    object HoldResponseMapper : Function<HoldReservationResponse, Reservation> {
        override fun apply(t: HoldReservationResponse): Reservation {
            return t.reservation
        }
    }

    /**
     * Same behaviour as ReservationNotifier: shows the host's progress when a host is present.
     */
    class ReservationNotifierAlt<T>(@JvmField val reservationListener: DialogHost?) : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            reservationListener?.showRetry()
        }
    }

    // Delays each repetition and keeps repeating while the car operation is in progress.
    class TimeoutMapper<T, R>(
        @JvmField val timeoutMs: Long,
        @JvmField val owningClass: ReservationManager2
    ) : Function<Flowable<Any>, FlowableTakeWhile<Any>> {
        /**
         * Each completion is delayed by timeoutMs, then the stored reservation decides whether to
         * resubscribe. A null reservation also stops the repetition. Example: with timeoutMs 1000
         * and a stored IN_PROGRESS status, the next attempt starts one second after the last
         * reply.
         */
        override fun apply(t: Flowable<Any>): FlowableTakeWhile<Any> {
            val delayed = t.delay(timeoutMs, TimeUnit.MILLISECONDS)
            return FlowableTakeWhile(delayed) { _: Any ->
                owningClass.reservation?.carOperationStatus == CarOperationStatus.IN_PROGRESS
            }
        }
    }
}
