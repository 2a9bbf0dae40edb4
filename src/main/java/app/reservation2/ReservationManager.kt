package app.reservation2

import app.map.RefuelingStatusHandler
import app.map.ViewRefreshAction
import reservation.info.NavigateToMainAction
import reservation.info.ResultErrorHandler
import app.callbacks.MultiStepResultHandler
import app.callbacks.PaymentFailureHandler
import app.callbacks.PaymentSetupAction
import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.callbacks.ScooterRentalStateHandler
import app.pro.management.ProManagementActionLambda
import app.carinfo.listeners.CarInfoFunction
import app.help.UploadErrorHandler
import app.base.ReservationCallback
import app.errormap.Failure
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.maintenance.ProgressHost
import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import app.pro.consumption.LoadAction
import app.pro.consumption.PreparationTimeHandler
import app.pro.consumption.ResumeClickedErrorHandler
import app.pro.consumption.StartResumingScooterErrorHandler
import teltevan.ActionHandler
import app.errors.ErrorAction
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.api.reservation.RalleRix
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.main.SelectedVehicle
import app.callbacks2.AccountSwitchLambda
import app.callbacks2.ConfirmLambda
import app.callbacks2.ErrorLambda
import drametor.StartSuspendErrorHandler
import drametor.SuspendErrorHandler
import drametor.SuspendRequestLambda
import drametor.SuspendSuccessHandler
import app.belrerio.PresenterAction

/**
 * Contract for reservation and rental flows. Most flow methods take a nullable view, so callers
 * without an attached screen pass null.
 */
interface ReservationManager {
    /**
     * priceId is nullable, so a reservation can be requested without a chosen price.
     */
    fun createReservation(time: Long, type: PackageType, priceId: Long?, view: DialogHost?, observer: ReservationCreatedHandler, error: ReservationCreateErrorHandler): Disposable

    fun startPackageReservation(time: Long, type: PackageType, view: ScreenView2?, observer: PresenterAction, error: UploadErrorHandler): Disposable

    fun observeReservationCost(view: DialogHost?, observer: MultiStepResultHandler, error: ActionHandler): Disposable

    /**
     * request may be null. Errors arrive as Failure values here, not as Throwable.
     */
    fun endScooterRental(view: DialogHost?, stopRental: Boolean, request: EndScooterRentalRequest?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun getPredictedReservationCost(): Observable<PredictedReservationCost>

    /**
     * The callbacks return Any?, so lambdas with any result type fit.
     */
    fun checkRental(vin: String, view: ScreenView2?, onSuccess: () -> Any?, onError: (Throwable) -> Any?): Disposable

    fun initRental(vin: String, view: DialogHost?, observer: PaymentSetupAction, error: ScooterRentalStateHandler): Disposable

    fun quavaNor(view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun getStateSubject(): BehaviorSubject<*>

    fun startScooterRental(vin: String, view: ScreenView2?, onSuccess: NavigateToMainAction, onError: ResultErrorHandler): Disposable

    /**
     * vin may be cleared with null, and getVin then returns null.
     */
    fun setVin(vin: String?)

    fun getVin(): String?

    val reservation: Reservation?

    fun getRalleRix(): RalleRix?

    val selectedVehicle: SelectedVehicle?

    fun setSelectedVehicle(vehicle: SelectedVehicle?)

    /**
     * Takes no callbacks, so the caller gets no success or error signal.
     */
    fun cancelRental()

    fun setReservationStatus(handler: PreparationTimeHandler)

    fun isSuspended(): Boolean

    fun startEndFlow(view: DialogHost?, action: ProManagementActionLambda, error: StartResumingScooterErrorHandler): Disposable

    fun startParkingFlow(screen: DialogHost?, load: LoadAction, resume: ResumeClickedErrorHandler): Disposable

    fun isRentalActive(): Boolean

    fun startUnlockFlow(view: DialogHost?, state: ScooterRentalStateHandler, result: MultiStepResultHandler): Disposable

    fun cancelRentalWithNote(time: Long, packageId: String?, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun startSuspensionFlow(vin: String, view: DialogHost?, observer: PaymentSetupAction, error: PaymentFailureHandler): Disposable

    fun startHotspotRide(view: DialogHost?, observer: SuspendSuccessHandler, error: StartSuspendErrorHandler): Disposable

    fun observeSuspension(view: DialogHost?, observer: ReservationCallback, error: CarInfoFunction): Disposable

    fun endPro()

    fun stopRental()

    /**
     * Never null, unlike getSecondReservation, which callers must null-check.
     */
    fun getAppState(): ReservationAppState

    fun getSecondReservation(): SecondReservation?

    fun setStatusCode(statusCode: Int)

    /**
     * The interface sets no range for the status code.
     */
    fun getStatusCode(): Int

    fun startRentalFromCode(code: String, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun refreshState()

    fun startVehicleFlow(view: DialogHost?, refuelingAction: RefuelingStatusHandler, refreshState: ViewRefreshAction): Disposable

    fun startSuspension(screen: ScreenView2?, onSuccess: ConfirmLambda, error: ErrorLambda): Disposable

    fun startReturnFlow(screen: ScreenView2?, observer: SuspendRequestLambda, error: SuspendErrorHandler): Disposable

    /**
     * onSuccess gets a nullable SecondReservation, so handlers must cope with null.
     */
    fun observeRentalState(view: DialogHost?, onSuccess: (SecondReservation?) -> Any?, error: (Throwable) -> Any?): Disposable

    /**
     * Unlike the other observe methods, this one takes no error callback.
     */
    fun observeRentalStatus(view: DialogHost?, onSuccess: (Any) -> Any?): Disposable

    fun observeRentalEnd(view: DialogHost?, onSuccess: ReservationStatusHandler, onError: ReservationErrorHandler): Disposable

    /**
     * Same callback shapes as observeRentalState, including the nullable SecondReservation.
     */
    fun observeVehicleState(view: DialogHost?, onSuccess: (SecondReservation?) -> Any?, error: (Throwable) -> Any?): Disposable

    fun reset()

    /**
     * Takes the vin explicitly instead of the one stored by setVin.
     */
    fun observeVinState(vin: String, view: DialogHost?, onSuccess: (SecondReservation?) -> Any?, error: (Throwable) -> Any?): Disposable

    fun observeSuspensionState(time: Long, view: ScreenView2?, onSuccess: AccountSwitchLambda, error: ErrorAction): Disposable
    fun pingVehicle(vehicleVin: String, host: ProgressHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
    fun generatePin(cardDigits: String, host: DialogHost?, onSuccessCallback: (GeneratePin) -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
}
