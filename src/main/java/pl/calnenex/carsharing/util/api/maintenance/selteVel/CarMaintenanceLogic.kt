/*
 * Declares the callback-based maintenance workflow: photo upload and deletion for maintenance
 * items, reservations, support and cancellation comments, driver address, additional services and
 * marking maintenance done. Each request method returns a Disposable that the caller can dispose
 * to cancel the work, while outcomes arrive through the supplied success or failure callbacks.
 * Next to the requests it exposes nullable read-only state for the first and second service, cars
 * left to service and the maintenance comment. It also has a mutable additionalServiceList.
 */
package pl.calnenex.carsharing.util.api.maintenance.selteVel

import app.errormap.Failure
import app.maintenance.DialogHost

import io.reactivex.rxjava3.disposables.Disposable

import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceAction
import pl.calnenex.carsharing.data.api.maintenance.SecondServiceCar
import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType

/**
 * Request methods return Disposable and report results only through the supplied callbacks. view is
 * nullable throughout, so implementations must cope without a DialogHost.
 */
interface CarMaintenanceLogic {
    /**
     * The photo goes with maintenanceId, maintenancePos and the current maintenanceItems list.
     * Only onSuccessCallback or onSpecificErrorCallback with a Failure reports the result.
     */
    fun uploadPhoto(
        photoObject: PhotoObject,
        maintenanceId: Int,
        maintenancePos: Int,
        maintenanceItems: List<MaintenanceItem>,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * Same shape as uploadPhoto, but the photo is named by its photoId String rather than passed
     * as a PhotoObject.
     */
    fun deletePhoto(
        photoId: String,
        maintenanceId: Int,
        maintenancePos: Int,
        maintenanceItems: List<MaintenanceItem> ,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable

    fun postDriverServiceCancelWithComment(
        view: DialogHost?,
        comment: String,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    fun postAdditionalService(
        mView: DialogHost?,
        carVin: String,
        additionalJob: SolveToAdditionalServiceType,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    fun editDriverAddress(
        view: DialogHost?,
        address: DriverLocation,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    fun postDriverSupportFailureWithComment(
        view: DialogHost?,
        comment: String,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    /**
     * Takes no payload; the method itself, not an argument, decides between the first and second
     * reservation.
     */
    fun postDriverReservation(
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    fun postDriverSecondReservation(
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    /**
     * Both services may be null, so readers must handle the absent case. The second uses
     * SecondServiceCar, the same type as carsLeftToServiceAmount.
     */
    val firstService: Reservation?
    val secondService: SecondServiceCar?

    fun getDriverSupport(
        view: DialogHost?,
        onSuccessCallback: (DriverSupport) -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    fun getDriverLocation(
        view: DialogHost?,
        onSuccessCallback: (DriverLocation) -> Unit,
        onFailure: (Failure) -> Unit
    ): Disposable

    /**
     * Unlike the other requests it takes no failure callback, so only success reaches the caller
     * directly. suggestedPrice may be null.
     */
    fun setMaintenanceDone(
        vin: String,
        comment: String,
        suggestedPrice: Float?,
        actions: List<MaintenanceAction>,
        view: DialogHost?,
        onSuccessCallback: () -> Unit
    ): Disposable

    val carsLeftToServiceAmount: SecondServiceCar?


    fun saveMaintenanceComment(maintenanceComment: MaintenanceComment)
    /**
     * Nullable counterpart read back after saveMaintenanceComment.
     */
    val maintenanceComment: MaintenanceComment?
    fun getMaintenanceComment(vin: String?, view: DialogHost?, onSuccessCallback: (String) -> Unit): Disposable
    fun getMaintenanceData(vin: String, view: DialogHost?, onSuccessCallback: (MaintenanceData) -> Unit): Disposable
    /**
     * The only var in the interface, so callers may replace the whole list.
     */
    var additionalServiceList: List<AdditionalJob>
    /**
     * Returns no Disposable and takes no callbacks, unlike the request methods.
     */
    fun removeMaintenance(maintenanceId: Int)
}
