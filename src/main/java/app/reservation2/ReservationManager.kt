/*
 * Declares the contract for reservation, rental, suspension, vehicle-state and scooter-unlock
 * operations. Most operations take a nullable dialog host or screen, a success callback and an
 * error callback, and return a Disposable that the caller holds to stop the work. State accessors
 * for the VIN, selected vehicle, status code and app state sit alongside them. getStateSubject
 * exposes a BehaviorSubject, so a new observer first receives the latest app state. initRental is
 * the only member with a default body.
 */
package app.reservation2

import app.map.RefuelingStatusHandler
import app.map.ViewRefreshAction
import app.callbacks.MultiStepResultHandler
import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.help.UploadErrorHandler
import app.errormap.Failure
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.reservation.GeneratePin
import app.pro.consumption.LoadAction
import app.pro.consumption.PreparationTimeHandler
import app.pro.consumption.ResumeClickedErrorHandler
import pl.calnenex.carsharing.data.api.car.EndScooterRentalRequest
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.PredictedReservationCost
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.SecondReservation
import pl.calnenex.carsharing.data.api.reservation.VehicleReservation
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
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

interface ReservationManager {
    /**
     * priceId is optional and the view may be null, so an implementation cannot count on a host
     * for progress or dialogs.
     */
    fun createReservation(time: Long, type: PackageType, priceId: Long?, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    /**
     * Unlike createReservation, takes no price id and reports through PresenterAction and
     * UploadErrorHandler rather than Kotlin function types.
     */
    fun startPackageReservation(time: Long, type: PackageType, view: DialogHost?, observer: PresenterAction, error: UploadErrorHandler): Disposable

    /**
     * onSuccess receives the Reservation; errors arrive already mapped to Failure, not as a raw
     * Throwable.
     */
    fun observeReservationCost(view: DialogHost?, onSuccess: (Reservation) -> Unit, onFailed: (Failure) -> Unit): Disposable

    /**
     * request is nullable, so an implementation has to handle ending with no request object;
     * stopRental is passed as a separate flag.
     */
    fun endScooterRental(view: DialogHost?, stopRental: Boolean, request: EndScooterRentalRequest?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    /**
     * The only operation that returns a bare Observable instead of a Disposable, so the caller
     * subscribes and owns that subscription.
     */
    fun getPredictedReservationCost(): Observable<PredictedReservationCost>

    /**
     * Takes a ScreenView2 rather than a DialogHost, and its callbacks return Any? and receive a
     * raw Throwable instead of a Failure.
     */
    fun checkRental(vin: String, view: ScreenView2?, onSuccess: () -> Any?, onError: (Throwable) -> Any?): Disposable

    /**
     * The default body passes vin as the cardDigits argument of generatePin, so an override of
     * generatePin also changes what initRental does.
     */
    fun initRental(vin: String, view: DialogHost?, observer: (GeneratePin) -> Unit, error: (Failure) -> Unit): Disposable =
        generatePin(vin, view, observer, error)

    fun extendReservation(view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    /**
     * A BehaviorSubject hands each new subscriber the latest ReservationAppState first;
     * getAppState returns a plain value instead.
     */
    fun getStateSubject(): BehaviorSubject<ReservationAppState>

    fun startScooterRental(vin: String, view: DialogHost?, onSuccess: () -> Unit, onError: (Failure) -> Unit): Disposable

    /**
     * setVin accepts null and getVin may return null, so a caller must check before using the VIN.
     */
    fun setVin(vin: String?)

    fun getVin(): String?

    val reservation: Reservation?

    fun getVehicleReservation(): VehicleReservation?

    val selectedVehicle: SelectedVehicle?

    fun setSelectedVehicle(vehicle: SelectedVehicle?)

    /**
     * This parameterless overload returns nothing and takes no callbacks, unlike the four-argument
     * cancelRental below it.
     */
    fun cancelRental()

    /**
     * Cancels the second reservation of the car with this VIN.
     */
    fun cancelRental(carVin: String, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun setReservationStatus(handler: PreparationTimeHandler)

    fun isSuspended(): Boolean

    fun awaitRentalStart(view: DialogHost?, action: () -> Unit, error: (Failure) -> Unit): Disposable

    fun startParkingFlow(screen: DialogHost?, load: LoadAction, resume: ResumeClickedErrorHandler): Disposable

    fun isRentalActive(): Boolean

    fun startUnlockFlow(view: DialogHost?, state: (ScooterRentalState) -> Unit, result: MultiStepResultHandler): Disposable

    fun cancelRentalWithNote(time: Long, packageId: String?, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun reserveSecondCar(vin: String, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun startSuspendingScooterRental(view: DialogHost?, successHandler: SuspendSuccessHandler, errorHandler: StartSuspendErrorHandler): Disposable

    fun observeSuspension(view: DialogHost?, observer: (Reservation) -> Unit, error: (Failure) -> Unit): Disposable

    fun endPro()

    fun stopRental()

    fun getAppState(): ReservationAppState

    fun getSecondReservation(): SecondReservation?

    fun setStatusCode(statusCode: Int)

    fun getStatusCode(): Int

    fun startRentalFromCode(code: String, view: DialogHost?, observer: () -> Unit, error: (Failure) -> Unit): Disposable

    fun refreshState()

    fun startVehicleFlow(view: DialogHost?, refuelingAction: RefuelingStatusHandler, refreshState: ViewRefreshAction): Disposable

    fun startSuspension(screen: DialogHost?, onSuccess: ConfirmLambda, error: ErrorLambda): Disposable

    fun startReturnFlow(view: DialogHost?, successHandler: SuspendRequestLambda, errorHandler: SuspendErrorHandler): Disposable

    /**
     * onSuccess gets the vehicle reservation once it is checked and stored.
     */
    fun observeRentalState(view: DialogHost?, onSuccess: (VehicleReservation) -> Unit, error: (Failure) -> Unit): Disposable

    /**
     * Unlike the neighbouring observers, takes no error callback, so this signature gives the
     * caller no way to receive failures.
     */
    fun observeRentalStatus(view: DialogHost?, onSuccess: (SecondReservation) -> Unit): Disposable

    fun observeRentalEnd(view: DialogHost?, onSuccess: ReservationStatusHandler, onError: ReservationErrorHandler): Disposable

    fun observeVehicleState(view: DialogHost?, onSuccess: (VehicleReservation) -> Unit, error: (Failure) -> Unit): Disposable

    fun reset()

    /**
     * onSuccess is an AccountSwitchLambda rather than a function type; time is a Long passed in
     * alongside it.
     */
    fun observeSuspensionState(time: Long, view: DialogHost?, onSuccess: AccountSwitchLambda, error: (Failure) -> Unit): Disposable
    /**
     * Same host and callback shape as generatePin, with the vehicle VIN as its only input.
     */
    fun pingVehicle(vehicleVin: String, host: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
    /**
     * Polls the rental until its car operation has finished; the finished rental is stored.
     */
    fun awaitReservationUpdate(view: DialogHost?, onSuccess: (Reservation) -> Unit, error: UploadErrorHandler): Disposable
    /**
     * Same shape as awaitReservationUpdate, but errors arrive as a Failure instead of through an
     * UploadErrorHandler.
     */
    fun awaitReservationState(view: DialogHost?, onSuccess: (Reservation) -> Unit, error: (Failure) -> Unit): Disposable
    /**
     * The target of initRental's default body; cardDigits receives whatever string initRental was
     * given.
     */
    fun generatePin(cardDigits: String, host: DialogHost?, onSuccessCallback: (GeneratePin) -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
}
