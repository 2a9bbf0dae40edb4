package pl.calnenex.carsharing.util.api.maintenance

import ig.a_2
import ig.l_2

import nj.f_2

import pl.calnenex.carsharing.data.api.maintenance.MaintenanceAction
import pl.calnenex.carsharing.data.common.MaintenanceComment
import pl.calnenex.carsharing.data.common.MaintenanceData
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.PhotoObject

import we.b_2

import yf.k_2

interface SelteVelLogic {

    fun getMaintenanceComment(carId: String, context: f_2, onResult: l_2<String, k_2>): b_2
    /**
     * This overload returns the comment directly and may return null, so callers must handle that.
     */
    fun getMaintenanceComment(): MaintenanceComment?
    fun saveMaintenanceComment(comment: MaintenanceComment)
    fun removeMaintenance(bookingId: Int)

    fun getMaintenanceData(
        bookingId: String,
        context: f_2,
        onResult: l_2<MaintenanceData?, k_2>
    ): b_2

    /**
     * bookingId is an Int here, in deletePhoto and removeMaintenance, but a String in
     * getMaintenanceData and setMaintenanceDone.
     */
    fun uploadPhoto(
        photo: PhotoObject,
        bookingId: Int,
        itemId: Int,
        items: MutableList<MaintenanceItem>,
        context: f_2,
        onSuccess: a_2<k_2>,
        onError: l_2<fo.b_2, k_2>
    ): b_2

    fun deletePhoto(
        photoId: String,
        bookingId: Int,
        itemId: Int,
        items: MutableList<MaintenanceItem>,
        context: f_2,
        onSuccess: a_2<k_2>,
        onError: l_2<fo.b_2, k_2>
    ): b_2

    /**
     * cost is nullable, so it may be left out.
     */
    fun setMaintenanceDone(
        bookingId: String,
        comment: String,
        cost: Float?,
        actions: List<MaintenanceAction>,
        context: f_2,
        onSuccess: a_2<k_2>
    ): b_2

}
