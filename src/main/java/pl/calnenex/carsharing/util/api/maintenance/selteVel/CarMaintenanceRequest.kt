/*
 * Declares the reactive calls behind maintenance: fetching maintenance for a VIN, reservations,
 * driver address and support data, failure and cancellation comments, completion and additional
 * services. Queries return Single and commands return Completable, so callers compose and
 * subscribe themselves. Most calls also take a nullable DialogHost.
 */
package pl.calnenex.carsharing.util.api.maintenance.selteVel

import app.maintenance.DialogHost

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceBodyWork
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceWashing
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse

/**
 * Lower-level layer: returns Single or Completable values instead of taking callbacks, unlike
 * CarMaintenanceLogic.
 */
interface CarMaintenanceRequest {
    /**
     * type defaults to null, so callers may pass only a VIN, and vin may itself be null.
     */
    fun getMaintenance(vin: String?, type: List<String>? = null): Single<MaintenanceResponse>
    fun postDriverReservation(view: DialogHost?): Completable
    fun postDriverSecondReservation(view: DialogHost?): Completable
    fun getDriverAddress(view: DialogHost?): Single<DriverLocation>
    fun getDriverServiceSupport(view: DialogHost?): Single<DriverSupport>

    fun editDriverAddress(view: DialogHost?, address: DriverLocation): Completable
    fun postDriverServiceSupportFailureWithComment(view: DialogHost?, comment: String): Completable
    fun postDriverServiceCancelWithComment(view: DialogHost?, comment: String): Completable
    /**
     * Takes a ready MaintenanceDoneRequest and no DialogHost, unlike the reservation and support
     * calls.
     */
    fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): Completable
    /**
     * Body work and washing are separate calls, each keyed by the car VIN, while
     * CarMaintenanceLogic.postAdditionalService takes one SolveToAdditionalServiceType.
     */
    fun postAdditionalServicesBodyWork(carVin: String, maintenanceAssessments: AdditionalMaintenanceBodyWork): Completable
    /**
     * Same shape as the body-work call, with a washing assessment in place of body work.
     */
    fun postAdditionalServicesWashing(carVin: String, maintenanceAssessments: AdditionalMaintenanceWashing): Completable
}
