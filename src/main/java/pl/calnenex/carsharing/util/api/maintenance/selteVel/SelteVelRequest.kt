package pl.calnenex.carsharing.util.api.maintenance.selteVel

import app.maintenance.DialogHost

import ma.a_2
import ma.p_2

import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceBodyWork
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceWashing
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse

/**
 * Lower-level layer: returns p_2 or a_2 values instead of taking callbacks, unlike
 * SelteVelLogic.
 */
interface SelteVelRequest {
    /**
     * type defaults to null, so callers may omit it; vin is nullable too.
     */
    fun getMaintenance(vin: String?, type: List<String>? = null): p_2<MaintenanceResponse>
    fun postDriverReservation(view: DialogHost?): a_2
    fun postDriverSecondReservation(view: DialogHost?): a_2
    fun getDriverAddress(view: DialogHost?): p_2<DriverLocation>
    fun getDriverServiceSupport(view: DialogHost?): p_2<DriverSupport>

    fun editDriverAddress(view: DialogHost?, address: DriverLocation): a_2
    fun postDriverServiceSupportFailureWithComment(view: DialogHost?, comment: String): a_2
    fun postDriverServiceCancelWithComment(view: DialogHost?, comment: String): a_2
    fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): a_2
    /**
     * Body work and washing are separate calls, each keyed by the car VIN, while
     * SelteVelLogic.postAdditionalService takes one SolveToAdditionalServiceType.
     */
    fun postAdditionalServicesBodyWork(carVin: String, maintenanceAssessments: AdditionalMaintenanceBodyWork): a_2
    fun postAdditionalServicesWashing(carVin: String, maintenanceAssessments: AdditionalMaintenanceWashing): a_2
}
