/*
 * Declares maintenance operations for a car booking. Each callback-based member takes an optional
 * BaseView, reports through function callbacks and returns an RxJava Disposable that the caller
 * keeps to cancel the work. Two members take or return a MaintenanceComment directly, without a
 * callback.
 */
package pl.calnenex.carsharing.util.api.maintenance

import errors.ApiError
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import views.BaseView


import pl.calnenex.carsharing.data.api.maintenance.MaintenanceAction
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.PhotoObject



interface CarMaintenanceLogic {

    fun getMaintenanceComment(carId: String, context: BaseView?, onResult: Function1<String, Unit>): Disposable
    fun getMaintenanceComment(): MaintenanceComment?
    fun saveMaintenanceComment(comment: MaintenanceComment)
    fun removeMaintenance(bookingId: Int)

    /**
     * The booking id is a String here and in setMaintenanceDone but an Int in the photo and
     * removal members, so callers convert between the two forms.
     */
    fun getMaintenanceData(
        bookingId: String,
        context: BaseView?,
        onResult: Function1<MaintenanceData?, Unit>
    ): Disposable

    /**
     * Takes the caller's mutable item list; failure arrives as an ApiError through onError.
     */
    fun uploadPhoto(
        photo: PhotoObject,
        bookingId: Int,
        itemId: Int,
        items: MutableList<MaintenanceItem>,
        context: BaseView?,
        onSuccess: Function0<Unit>,
        onError: Function1<ApiError, Unit>
    ): Disposable

    fun deletePhoto(
        photoId: String,
        bookingId: Int,
        itemId: Int,
        items: MutableList<MaintenanceItem>,
        context: BaseView?,
        onSuccess: Function0<Unit>,
        onError: Function1<ApiError, Unit>
    ): Disposable

    /**
     * cost may be null, and the signature has no error callback.
     */
    fun setMaintenanceDone(
        bookingId: String,
        comment: String,
        cost: Float?,
        actions: List<MaintenanceAction>,
        context: BaseView?,
        onSuccess: Function0<Unit>
    ): Disposable

}
