package app.belrerio

import app.carlist.CarMapApi
import app.errormap.Failure
import app.help.UploadErrorHandler
import app.maintenance.DialogHost
import app.maintenance.Presenter
import app.reservation2.ReservationManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.account.UserState
import account.AccountService2

/** The contract of the price switch screen's presenter. */
typealias SwitchRentalView = Presenter

/** The vehicle with this VIN, with its price list. */
fun CarMapApi.loadCar(
    carVin: String,
    view: DialogHost?,
    onSuccess: (VehicleInfoData) -> Unit,
    onError: (Failure) -> Unit
): Disposable = observeByKey(carVin, onSuccess, onError)

/** Switches the rental's price package to [packageType]. */
fun ReservationManager.changeRental(
    reservationId: Long,
    packageType: PackageType,
    view: DialogHost?,
    onSuccess: PresenterAction,
    onError: UploadErrorHandler
): Disposable = startPackageReservation(reservationId, packageType, view, onSuccess, onError)

/** The signed-in user's state, read again. */
fun AccountService2.fetchUserState(): Single<UserState> = getSessionObservable()
