package app.reservation2

import app.countdown.Countdown
import app.errormap.Failure
import app.errormap.FailureException
import app.errormap.ReservationFailureCategory
import app.errormap.subscribeObservableWithFailure
import app.errormap.subscribeSingleWithFailure
import app.errormap.subscribeWithFailure
import app.help.UploadErrorHandler
import app.maintenance.DialogHost
import app.maintenance.ProgressHost
import app.map.RefuelingStatusHandler
import app.map.ViewRefreshAction
import app.pro.consumption.ConsumptionErrorHandler
import app.pro.consumption.PreparationTimeHandler
import app.pro.consumption.ResumeClickedErrorHandler
import app.pro.consumption.ResumeClickedHandler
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
import pl.calnenex.carsharing.data.api.reservation.RalleRix
import pl.calnenex.carsharing.data.common.PelmeTraError
import pl.calnenex.carsharing.data.common.CarOperationStatus
import pl.calnenex.carsharing.data.common.QuaroFen
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.main.SelectedVehicle
import pl.calnenex.carsharing.util.api.area.ZoneRequestImpl
import pl.calnenex.carsharing.util.api.prices.PricesRequestImpl
import pl.calnenex.carsharing.util.api.rental.RentalRequestImpl
import pl.calnenex.carsharing.util.api.rental.SuspensionStatus
import rental.RentalLoadedHandler
import rentalerror.RentalErrorHandler
import rentalstart.RentalStartHandler
import reservation.info.CarOperationErrorHandler
import reservation.info.CarOperationHandler
import reservation.info.NavigateToMainAction
import reservation.info.ResultErrorHandler
import reservation.info.ResultHandler
import reservation.info.ScooterInitErrorHandler
import secondcar.SecondCarErrorHandler
import secondcar.SecondCarReservedHandler
import drametor.StartSuspendErrorHandler
import drametor.SuspendErrorHandler
import drametor.SuspendRequestLambda
import drametor.SuspendSuccessHandler
import switchaccount.SwitchAccountErrorHandler
import switchstatus.SwitchStatusErrorHandler
import zonecheck.SwitchStatusHandler
import zonecheck.ZoneCheckErrorHandler
import zonecheck.ZoneCheckHandler
import java.util.concurrent.TimeUnit

class ReservationManager2(
    @JvmField val zoneRequest: ZoneRequestImpl,
    @JvmField val rentalRequest: RentalRequestImpl,
    @JvmField val reservationTimer: Countdown,
    @JvmField val configuration: MapViewState,
    pricesRequest: PricesRequestImpl
) : ReservationManager {

    /**
     * Set to confirmLockDialog each time endScooterRental starts its request.
     */
    @JvmField
    var holdActive = false
    @JvmField
    var currentVin: String? = null
    @JvmField
    var selectedVehicle: SelectedVehicle? = null
    @JvmField
    var reservation: Reservation? = null
    @JvmField
    var ralleRix: RalleRix? = null
    @JvmField
    var secondReservation: SecondReservation? = null
    /**
     * Also read and written by getStatusCode and setStatusCode. startRental resets and increments
     * it.
     */
    @JvmField
    var retryCount = 0
    @JvmField
    var suspensionStatus: SuspensionStatus = SuspensionStatus.NOT_SUSPENDED

    /**
     * Starts as CAR_PREVIEW_UNLOGGED. getAppState returns the same value when s() returns null.
     */
    @JvmField
    val appState: lb.a_2<ReservationAppState> = lb.a_2.r(ReservationAppState.CAR_PREVIEW_UNLOGGED)

    /**
     * The field is assigned before any state is pushed, so the stored reservation already matches
     * the state that follows.
     */
    fun processReservation(response: Reservation): ma.p_2<Reservation> {
        this.reservation = response
        when (response.status) {
            ReservationStatus.RENT -> {
                // `== true` sends a null reservedCar or a null flag down the plain CAR_RENTAL
                // path.
                if (response.reservedCar?.technicalSupport == true) {
                    // A car under technical support may come with a second reservation.
                    val source = za.q_2(rentalRequest.secondReservation, la.a_2.a())
                    // A second reservation switches the state to CAR_SECOND_RESERVATION instead of
                    // CAR_RENTAL.
                    val stored = za.i_2(source) { second: SecondReservation ->
                        secondReservation = second
                        appState.onNext(ReservationAppState.CAR_SECOND_RESERVATION)
                    }
                    // If the second reservation cannot be loaded, the state falls back to
                    // CAR_RENTAL.
                    val failed = za.g_2(stored) { _: Throwable ->
                        appState.onNext(ReservationAppState.CAR_RENTAL)
                    }
                    // Both this lambda and the error lambda below hand back the original response,
                    // so callers get the Reservation, never the SecondReservation.
                    val mapped = za.l_2(failed) { _: SecondReservation -> ma.p_2.f(response) }
                    return za.s_2(mapped) { _: Throwable -> ma.p_2.f(response) }
                }
                appState.onNext(ReservationAppState.CAR_RENTAL)
            }
            // HOLD counts as a reservation here. Any other status shows the logged-in preview.
            ReservationStatus.RESERVED, ReservationStatus.HOLD -> appState.onNext(ReservationAppState.CAR_RESERVATION)
            else -> appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        }
        return ma.p_2.f(response)
    }

    /**
     * Unlike processReservation, technical support is not considered. Active statuses also start
     * subscribeToRental, which later overwrites reservation.
     */
    fun processRalleRix(response: RalleRix): ma.p_2<RalleRix> {
        this.ralleRix = response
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
        return ma.p_2.f(response)
    }

    /**
     * Each rental value received replaces reservation. appState is not touched.
     */
    fun subscribeToRental() {
        val source = za.q_2(rentalRequest.rental, la.a_2.a())
        za.i_2(source) { rental: Reservation -> reservation = rental }
            .i(ra.a_2.d, ra.a_2.e)
    }

    override fun checkRefuelingAvailability(
        host: DialogHost?,
        onSuccessCallback: RefuelingStatusHandler,
        onErrorCallback: ViewRefreshAction
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.checkRefuelingAvailability(), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun suspendScooterRental(
        host: ProgressHost?,
        onSuccessCallback: SuspendSuccessHandler,
        onErrorCallback: SuspendErrorHandler
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.suspendScooterRental(), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun checkRalleRix(
        host: DialogHost?,
        onSuccessCallback: (RalleRix) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): ta.g_2 {
        val observed = za.q_2(rentalRequest.checkRalleRix(), la.a_2.a())
        // processRalleRix runs in the chain, so fields and state are updated before the
        // callback receives the same RalleRix.
        val mapped = za.l_2(observed) { checked: RalleRix -> processRalleRix(checked) }
        return subscribeSingleWithFailure(mapped, host, onSuccessCallback, onErrorCallback)
    }

    override fun getSecondReservation(): SecondReservation? = secondReservation

    override fun resumeScooterRental(
        host: DialogHost?,
        onSuccessCallback: ResumeClickedHandler,
        onErrorCallback: ResumeClickedErrorHandler
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.resumeScooterRental(), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun getSelectedVehicle(): SelectedVehicle? = selectedVehicle

    override fun getSwitchAccountResult(
        reservationId: Long,
        packetType: PackageType,
        host: ProgressHost?,
        onSuccessCallback: PresenterAction,
        onErrorCallback: SwitchAccountErrorHandler
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.getSwitchAccountResult(reservationId, packetType), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun showPreviewLogged() {
        appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
    }

    override fun awaitReservationUpdate(
        host: DialogHost?,
        onSuccessCallback: ResultErrorHandler,
        onErrorCallback: UploadErrorHandler
    ): ta.g_2 {
        val request = za.b_2 { rentalRequest.rental }
        // Repeats the request until the car operation has finished.
        val repeated = request.h { completions: ma.f_2<Any> -> completions.a(3000L) }
        val filtered = va.f_2(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = va.e_2(filtered)
        val observed = za.q_2(first, la.a_2.a())
        val stored = za.i_2(observed) { rental: Reservation -> reservation = rental }
        return subscribeSingleWithFailure(stored, host, onSuccessCallback, onErrorCallback)
    }

    override fun quavaNor(
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): na.b_2 {
        // HoldResponseMapper unwraps the HoldReservationResponse to its Reservation before it is
        // stored.
        val extended = rentalRequest.quavaNor().g(HoldResponseMapper)
        val observed = za.q_2(extended, la.a_2.a())
        val stored = za.i_2(observed) { extendedReservation: Reservation ->
            reservation = extendedReservation
            // Notifications are enabled only once an extended reservation has been stored.
            configuration.setNotificationsEnabled(true)
        }
        val completable = ua.g_2(stored)
        val peek = ua.j_2(completable, ReservationNotifierAlt<Unit>(host), ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Moves to the logged-out preview and clears reservation and secondReservation.
     * ralleRix, notifications and reservationTimer are kept, unlike reset.
     */
    override fun refreshState() {
        appState.onNext(ReservationAppState.CAR_PREVIEW_UNLOGGED)
        reservation = null
        secondReservation = null
    }

    override fun cancelReservation(
        reservationId: Long,
        reason: String?,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): na.b_2 {
        val data = EndReservationData(reservationId, reason)
        val completed = ua.i_2(rentalRequest.cancelReservation(data), la.a_2.a())
            .e { reset() }
        return subscribeWithFailure(completed, host, onSuccessCallback, onErrorCallback)
    }

    override fun addAwaitingPreauth(
        reservationId: Long,
        packageType: PackageType,
        packageId: Long?,
        host: DialogHost?,
        onSuccessCallback: PreauthSuccessHandler,
        onErrorCallback: PreauthErrorHandler
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.addAwaitingPreauth(reservationId, packageType, packageId), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Writes retryCount, the same field startRental resets and increments.
     */
    override fun setStatusCode(code: Int) {
        retryCount = code
    }

    override fun loadRental(
        host: DialogHost?,
        onSuccessCallback: RentalLoadedHandler,
        onErrorCallback: RentalErrorHandler
    ): ta.g_2 {
        val observed = za.q_2(rentalRequest.rental, la.a_2.a())
        // processReservation stores the rental and sets the state before the success callback
        // runs.
        val mapped = za.l_2(observed) { rental: Reservation -> processReservation(rental) }
        return subscribeSingleWithFailure(mapped, host, onSuccessCallback, onErrorCallback)
    }

    override fun cancelSecondReservation(
        carVin: String,
        host: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.cancelSecondReservation(carVin), la.a_2.a())
        val peek = ua.j_2(observed, ReservationNotifier<Unit>(host), ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
            .e { secondReservation = null }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun awaitSuspension(
        host: DialogHost?,
        onSuccessCallback: SuspendRequestLambda,
        onErrorCallback: StartSuspendErrorHandler
    ): na.b_2 {
        val request = za.b_2 { rentalRequest.rental }
        // Repeats the request until the car operation has finished.
        val repeated = request.h { completions: ma.f_2<Any> -> completions.a(3000L) }
        val filtered = va.f_2(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = va.e_2(filtered)
        // Stores the finished rental. Neither appState nor suspensionStatus is changed.
        val applied = za.m_2(first) { rental: Reservation ->
            reservation = rental
            ua.d_2.a
        }
        val observed = ua.i_2(applied, la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Clears all three reservation fields, turns notifications off and stops reservationTimer.
     * quavaNor is what turns notifications back on.
     */
    override fun reset() {
        reservation = null
        ralleRix = null
        secondReservation = null
        configuration.setNotificationsEnabled(false)
        appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        reservationTimer.stop()
    }

    override fun getVin(): String? {
        return currentVin
    }

    override fun endScooterRental(
        host: DialogHost?,
        confirmLockDialog: Boolean,
        endReservationData: EndScooterRentalRequest?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): na.b_2 {
        // Scooters repeat every 1000 ms. Cars, and a null reservation or vehicle type, use 3000
        // ms. The value is fixed when the method is called.
        val delay = if (reservation?.reservedCar?.vehicleType == VehicleType.SCOOTER) {
            1000L
        } else {
            3000L
        }
        val start = za.b_2 {
            // Assigned inside the block, not when endScooterRental itself is called.
            holdActive = confirmLockDialog
            ma.p_2.f(Unit)
        }
        // Picks the request from the stored reservation. Null reservation gives a NoReservation
        // failure. A rental not yet ended uses initFinishScooterRental for a scooter with non-null
        // endReservationData. Otherwise, for a car or a scooter without data, it uses
        // initFinishRental. An ended rental uses checkRentalEnd.
        val finishRequest = za.l_2(start, finishing@{ _: Unit ->
            val current = reservation
            if (current == null) {
                return@finishing ma.p_2.e(FailureException(ReservationFailureCategory.NoReservation))
            }
            if (current.isRentalNotEnded) {
                if (current.reservedCar?.vehicleType == VehicleType.SCOOTER) {
                    val request = endReservationData
                    if (request != null) {
                        return@finishing za.i_2(rentalRequest.initFinishScooterRental(request)) { response: EndRentalResponse ->
                            reservation = reservation?.copy(carOperationStatus = response.carOperationStatus)
                        }
                    }
                }
                return@finishing za.i_2(rentalRequest.initFinishRental()) { response: EndRentalResponse ->
                    reservation = reservation?.copy(carOperationStatus = response.carOperationStatus)
                }
            }
            za.i_2(rentalRequest.checkRentalEnd()) { response: EndRentalResponse ->
                reservation = reservation?.copy(carOperationStatus = response.carOperationStatus)
            }
        })
        val repeated = finishRequest.h(TimeoutMapper<Any, Any>(delay, this))
        // The predicate ignores the emitted response and reads the stored reservation. Each branch
        // above copies the response's carOperationStatus into reservation, and that copy is what
        // lets this pass and ends the repetition. If reservation has become null, no copy is made
        // and null != IN_PROGRESS lets the response through.
        val filtered = va.f_2(repeated) { _: EndRentalResponse ->
            reservation?.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = va.e_2(filtered)
        // A FAILED operation becomes a PelmeTra failure whose list follows the fixed order
        // below. For example, doorError and gpsError set give [DOOR, GPS]. A null doorCloseStatus
        // still fails, with an empty list.
        val finished = za.m_2(first, closing@{ response: EndRentalResponse ->
            if (response.carOperationStatus == CarOperationStatus.FAILED) {
                val doorCloseStatus = response.doorCloseStatus
                val errors = ArrayList<QuaroFen>()
                if (doorCloseStatus != null) {
                    if (doorCloseStatus.doorError) {
                        errors.add(QuaroFen.DOOR)
                    }
                    if (doorCloseStatus.keyError) {
                        errors.add(QuaroFen.KEY)
                    }
                    if (doorCloseStatus.ignitionError) {
                        errors.add(QuaroFen.IGNITION)
                    }
                    if (doorCloseStatus.gsmError) {
                        errors.add(QuaroFen.GSM)
                    }
                    if (doorCloseStatus.gpsError) {
                        errors.add(QuaroFen.GPS)
                    }
                    if (doorCloseStatus.handbrakeError) {
                        errors.add(QuaroFen.HANDBRAKE)
                    }
                    if (doorCloseStatus.seatError) {
                        errors.add(QuaroFen.SEAT)
                    }
                    if (doorCloseStatus.lightError) {
                        errors.add(QuaroFen.LIGHT)
                    }
                    if (doorCloseStatus.isAlreadyClosed) {
                        errors.add(QuaroFen.IS_ALREADY_CLOSED)
                    }
                    if (doorCloseStatus.deviceTimeout) {
                        errors.add(QuaroFen.TIMEOUT)
                    }
                }
                val quaroFen = PelmeTraError(errors.toList())
                return@closing ua.e_2(FailureException(ReservationFailureCategory.PelmeTra(quaroFen)))
            }
            // In CAR_SECOND_RESERVATION the rental data is not cleared. The vehicle reservation is
            // re-checked instead, and processRalleRix sets the next state.
            if (getAppState() == ReservationAppState.CAR_SECOND_RESERVATION) {
                val observed = za.q_2(rentalRequest.checkRalleRix(), la.a_2.a())
                val mapped = za.l_2(observed) { checked: RalleRix -> processRalleRix(checked) }
                return@closing wa.a_2(za.r_2(mapped))
            }
            // stopRental clears all three reservation fields and moves to CAR_PREVIEW_LOGGED.
            // Notifications and reservationTimer are left as they are, unlike reset.
            stopRental()
            ua.d_2.a
        })
        val observed = ua.i_2(finished, la.a_2.a())
        return subscribeWithFailure(observed, host, onSuccessCallback, onErrorCallback)
    }

    override fun reserveSecondCar(
        carVin: String,
        host: ProgressHost?,
        onSuccessCallback: SecondCarReservedHandler,
        onErrorCallback: SecondCarErrorHandler
    ): na.b_2 {
        val observed = za.q_2(rentalRequest.reserveSecondCar(carVin), la.a_2.a())
        val stored = za.i_2(observed) { second: SecondReservation -> secondReservation = second }
        val completable = ua.g_2(stored)
        val peek = ua.j_2(completable, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * CAR_SECOND_RESERVATION does not count as active. A null state gives false.
     */
    override fun isRentalActive(): Boolean {
        return appState.s() == ReservationAppState.CAR_RENTAL ||
               appState.s() == ReservationAppState.CAR_RESERVATION ||
               appState.s() == ReservationAppState.CAR_MAINTENANCE
    }

    override fun startRental(
        vin: String,
        host: DialogHost?,
        onSuccessCallback: NavigateToMainAction,
        onErrorCallback: ResultHandler
    ): na.b_2 {
        // The delay comes from the reservation held at call time, before this method refreshes it.
        val delay = if (reservation?.reservedCar?.vehicleType == VehicleType.SCOOTER) {
            1000L
        } else {
            3000L
        }
        val request = za.b_2 {
            // currentVin is set inside the block, alongside the rental request, not when
            // startRental is called.
            currentVin = vin
            rentalRequest.rental
        }
        // Repeats the request with the vehicle's delay while the car operation is in progress.
        val repeated = request.h { completions: ma.f_2<Any> ->
            va.j_2(completions.a(delay)) { _: Any ->
                reservation?.carOperationStatus == CarOperationStatus.IN_PROGRESS
            }
        }
        val filtered = va.f_2(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = va.e_2(filtered)
        val applied = za.m_2(first) { rental: Reservation ->
            reservation = rental
            ua.d_2.a
        }
        val observed = ua.i_2(applied, la.a_2.a())
        // retryCount returns to 0 in this callback and goes up by one per Throwable below. For
        // example, a reset followed by two errors leaves getStatusCode at 2.
        val started = ua.j_2(observed, { _: na.b_2 -> retryCount = 0 }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
        val tracked = ua.j_2(started, ra.a_2.d, { _: Throwable -> retryCount++ }, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .e { appState.onNext(ReservationAppState.CAR_RENTAL) }
        return subscribeWithFailure(tracked, host, onSuccessCallback, onErrorCallback)
    }

    override fun pingVehicle(
        vehicleVin: String,
        host: ProgressHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.pingVehicle(vehicleVin), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun getAppState2(): lb.a_2<ReservationAppState> = appState

    override fun getPredictedReservationCost(): ma.j_2<PredictedReservationCost> {
        val emptyCost = PredictedReservationCost()
        return ma.j_2.j(1L, TimeUnit.MINUTES).g { _: Long ->
            val costs = rentalRequest.predictReservationCost().m()
            // Both error lambdas supply an empty PredictedReservationCost, so a failed prediction
            // produces a default value.
            val resumed = ya.d0_2(costs) { _: Throwable -> ma.p_2.f(emptyCost).m() }
            ya.e0_2(resumed) { _: Throwable -> PredictedReservationCost() }.m(la.a_2.a())
        }
    }

    override fun checkScooterZone(
        host: ProgressHost?,
        onSuccessCallback: ZoneCheckHandler,
        onErrorCallback: ZoneCheckErrorHandler
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.checkIfScooterIsLeftInRightZone(), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Sets nothing. It only passes the configured preparation time to the callback.
     */
    override fun setReservationStatus(callback: PreparationTimeHandler) {
        val time = configuration.getPreparationTime()
        callback.invoke(PreparationTime(time))
    }

    /**
     * Only switches the state to CAR_MAINTENANCE. No request is made and no field is cleared.
     */
    override fun cancelRental() {
        appState.onNext(ReservationAppState.CAR_MAINTENANCE)
    }

    override fun observeCarOperation(
        host: DialogHost?,
        onSuccessCallback: CarOperationHandler,
        onErrorCallback: CarOperationErrorHandler
    ): ta.k_2 {
        val polled = ma.j_2.j(3L, TimeUnit.SECONDS)
            .h { _: Long -> rentalRequest.rental }
            .m(la.a_2.a())
        val watched = ya.l_2(polled) { _: na.b_2 -> host?.hideRetry() }
            .d { host?.hideProgress() }
        // Matches the first rental whose operation is no longer IN_PROGRESS. Unlike the await
        // methods, the rental is not stored in reservation.
        val untilFinished = ya.j0_2(watched) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        return subscribeObservableWithFailure(untilFinished, host, onSuccessCallback, onErrorCallback)
    }

    override fun awaitRentalStart(
        host: DialogHost?,
        onSuccessCallback: RentalStartHandler,
        onErrorCallback: ConsumptionErrorHandler
    ): na.b_2 {
        val request = za.b_2 { rentalRequest.rental }
        // Repeats the request until the car operation has finished.
        val repeated = request.h { completions: ma.f_2<Any> -> completions.a(3000L) }
        val filtered = va.f_2(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = va.e_2(filtered)
        // Stores the finished rental without pushing a new state.
        val applied = za.m_2(first) { rental: Reservation ->
            reservation = rental
            ua.d_2.a
        }
        val observed = ua.i_2(applied, la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun awaitReservationState(
        host: DialogHost?,
        onSuccessCallback: (Reservation) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): ta.g_2 {
        val request = za.b_2 { rentalRequest.rental }
        // Repeats the request until the car operation has finished.
        val repeated = request.h { completions: ma.f_2<Any> -> completions.a(3000L) }
        val filtered = va.f_2(repeated) { rental: Reservation ->
            rental.carOperationStatus != CarOperationStatus.IN_PROGRESS
        }
        val first = va.e_2(filtered)
        val observed = za.q_2(first, la.a_2.a())
        val stored = za.i_2(observed) { rental: Reservation -> reservation = rental }
        return subscribeSingleWithFailure(stored, host, onSuccessCallback, onErrorCallback)
    }

    override fun generatePin(
        cardDigits: String,
        host: DialogHost?,
        onSuccessCallback: (GeneratePin) -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): ta.g_2 {
        val observed = za.q_2(rentalRequest.generatePin(cardDigits), la.a_2.a())
        val subscribed = za.h_2(observed) { _: na.b_2 -> host?.hideRetry() }
        val terminated = za.j_2(subscribed) { host?.hideProgress() }
        return subscribeSingleWithFailure(terminated, host, onSuccessCallback, onErrorCallback)
    }

    override fun setVin(value: String?) {
        currentVin = value
    }

    override fun loadSecondReservation(
        host: DialogHost?,
        onSuccessCallback: (SecondReservation) -> Unit
    ): ta.g_2 {
        // A failed load clears secondReservation. A successful one is only passed to the callback,
        // not stored.
        val failed = za.g_2(rentalRequest.secondReservation) { _: Throwable -> secondReservation = null }
        val observed = za.q_2(failed, la.a_2.a())
        val subscribed = za.h_2(observed) { _: na.b_2 -> host?.hideRetry() }
        val terminated = za.j_2(subscribed) { host?.hideProgress() }
        return subscribeSingleWithFailure(terminated, host, onSuccessCallback)
    }

    override fun getRalleRix(): RalleRix? = ralleRix

    /**
     * Falls back to the same state appState starts with when s() returns null.
     */
    override fun getAppState(): ReservationAppState = appState.s() ?: ReservationAppState.CAR_PREVIEW_UNLOGGED

    override fun stopRental() {
        appState.onNext(ReservationAppState.CAR_PREVIEW_LOGGED)
        reservation = null
        ralleRix = null
        secondReservation = null
    }

    override fun getStatusCode(): Int = retryCount

    /**
     * Based on ralleRix only. It needs HOLD, holdStarted and a non-null holdStartDate
     * together, and gives false when there is no vehicle reservation.
     */
    override fun isSuspended(): Boolean {
        val res = ralleRix ?: return false
        return res.status == ReservationStatus.HOLD && res.holdStarted && res.holdStartDate != null
    }

    override fun setSelectedVehicle(v: SelectedVehicle?) {
        selectedVehicle = v
    }

    override fun getReservation(): Reservation? = reservation

    override fun initScooterRental(
        qrCode: String,
        host: DialogHost?,
        onSuccessCallback: NavigateToMainAction,
        onErrorCallback: ScooterInitErrorHandler
    ): na.b_2 {
        val observed = ua.i_2(rentalRequest.scooterRentalInit(qrCode), la.a_2.a())
        val peek = ua.j_2(observed, { _: na.b_2 -> host?.hideRetry() }, ra.a_2.d, ra.a_2.c, ra.a_2.c, ra.a_2.c)
            .f { host?.hideProgress() }
        return subscribeWithFailure(peek, host, onSuccessCallback, onErrorCallback)
    }

    override fun getSwitchAccountStatus(
        reservationId: Long,
        host: ProgressHost?,
        onSuccessCallback: SwitchStatusHandler,
        onErrorCallback: SwitchStatusErrorHandler
    ): ta.g_2 {
        val observed = za.q_2(rentalRequest.getSwitchAccountStatus(reservationId), la.a_2.a())
        val subscribed = za.h_2(observed) { _: na.b_2 -> host?.hideRetry() }
        val terminated = za.j_2(subscribed) { host?.hideProgress() }
        return subscribeSingleWithFailure(terminated, host, onSuccessCallback, onErrorCallback)
    }

    override fun observeReservationState(
        host: DialogHost?,
        onSuccessCallback: ResultHandler,
        onErrorCallback: ResultErrorHandler
    ): ta.k_2 {
        val polled = ma.j_2.j(1L, TimeUnit.SECONDS)
            .h { _: Long -> rentalRequest.checkRalleRix() }
            .m(la.a_2.a())
        val watched = ya.l_2(polled) { _: na.b_2 -> host?.hideRetry() }
            .d { host?.hideProgress() }
        // Matches the first vehicle reservation that has left HOLD. ralleRix is not
        // updated here.
        val untilReleased = ya.j0_2(watched) { checked: RalleRix ->
            checked.status != ReservationStatus.HOLD
        }
        return subscribeObservableWithFailure(untilReleased, host, onSuccessCallback, onErrorCallback)
    }

    /**
     * Hides the host's retry view. Nothing happens when the host is null.
     */
    class ReservationNotifier<T>(@JvmField val reservationListener: DialogHost?) : pa.c_2<na.b_2> {
        override fun accept(t: na.b_2) {
            reservationListener?.hideRetry()
        }
    }

    /**
     * Unwraps the reservation carried by a hold response.
     */
    object HoldResponseMapper : pa.d_2<HoldReservationResponse, Reservation> {
        override fun apply(t: HoldReservationResponse): Reservation {
            return t.reservation
        }
    }

    /**
     * Same behaviour as ReservationNotifier: hides the retry view when a host is present.
     */
    class ReservationNotifierAlt<T>(@JvmField val reservationListener: DialogHost?) : pa.c_2<na.b_2> {
        override fun accept(t: na.b_2) {
            reservationListener?.hideRetry()
        }
    }

    // Delays each repetition and keeps repeating while the car operation is in progress.
    class TimeoutMapper<T, R>(
        @JvmField val timeoutMs: Long,
        @JvmField val owningClass: ReservationManager2
    ) : pa.d_2<ma.f_2<Any>, va.j_2<Any>> {
        /**
         * owningClass.reservation is read on every check, so statuses written by
         * endScooterRental's response handlers decide whether another repetition happens.
         */
        override fun apply(t: ma.f_2<Any>): va.j_2<Any> {
            val delayed = t.a(timeoutMs)
            return va.j_2(delayed) { _: Any ->
                owningClass.reservation?.carOperationStatus == CarOperationStatus.IN_PROGRESS
            }
        }
    }
}
