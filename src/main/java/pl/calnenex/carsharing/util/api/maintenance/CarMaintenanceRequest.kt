/*
 * Declares the backend calls for car maintenance: one reports finished maintenance as a
 * Completable, the other fetches a vehicle's maintenance by VIN as a Single.
 */
package pl.calnenex.carsharing.util.api.maintenance

import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CarMaintenanceRequest {
    fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): Completable
    fun getMaintenance(vin: String?, reasons: List<String>? = null): Single<MaintenanceResponse>
}
