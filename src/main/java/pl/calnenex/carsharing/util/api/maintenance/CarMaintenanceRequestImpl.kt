/*
 * Wraps the Retrofit maintenance service so that each request is subscribed on the RxJava io
 * scheduler. The returned Single or Completable does no work until it is subscribed.
 */
package pl.calnenex.carsharing.util.api.maintenance

import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class CarMaintenanceRequestImpl(
    private val service: CarMaintenanceService
) : CarMaintenanceRequest {
    override fun getMaintenance(carVin: String?, types: List<String>?): Single<MaintenanceResponse> {
        // subscribeOn only chooses where the call starts, so a caller that needs results on the
        // main thread must add its own observeOn.
        return service.getMaintenanceNeededForCar(carVin, types)
            .subscribeOn(Schedulers.io())
    }

    override fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): Completable {
        return service.postDoneMaintenance(maintenanceDoneRequest)
            .subscribeOn(Schedulers.io())
    }
}
