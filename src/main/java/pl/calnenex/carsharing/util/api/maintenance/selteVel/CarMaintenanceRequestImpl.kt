/*
 * Wraps each CarMaintenanceService call in RxJava so the network work runs on the io scheduler,
 * and nothing is sent until the caller subscribes. The maintenance and additional-service calls
 * only move subscription to io and leave their results on an io thread. Every call that takes a
 * DialogHost also delivers its result on the Android main thread. For those calls, showRetry runs
 * when subscription starts and finishFlow runs after success or error. A null host skips both, but
 * the request still runs.
 */
package pl.calnenex.carsharing.util.api.maintenance.selteVel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceBodyWork
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceWashing
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse
import pl.calnenex.carsharing.data.api.maintenance.ServiceJobComment

/**
 * Keeps no state of its own beyond service, and every method builds a fresh chain on each call.
 */
class CarMaintenanceRequestImpl(private val service: CarMaintenanceService) :
    CarMaintenanceRequest {
    /**
     * The result arrives on an io thread, so a caller that touches views must add observeOn
     * itself.
     */
    override fun setMaintenanceDone(maintenanceDoneRequest: MaintenanceDoneRequest): Completable {
        return service.postDoneMaintenance(maintenanceDoneRequest).subscribeOn(Schedulers.io())
    }

    /**
     * vin and type pass through unchanged, nulls included; see the service for how Retrofit
     * encodes them.
     */
    override fun getMaintenance(
        vin: String?,
        type: List<String>?,
    ): Single<MaintenanceResponse> {
        return service.getMaintenanceNeededForCar(vin, type).subscribeOn(Schedulers.io())
    }

    /**
     * doAfterTerminate, unlike doFinally, skips finishFlow when the subscriber disposes
     * mid-request; because observeOn comes before it, finishFlow runs on the main thread.
     */
    override fun postDriverReservation(view: DialogHost?): Completable {
        return service.postDriverReservation().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    override fun postDriverSecondReservation(view: DialogHost?): Completable {
        return service.postDriverSecondReservation().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    /**
     * The raw comment string is wrapped in ServiceJobComment, which Retrofit sends as the request
     * body.
     */
    override fun postDriverServiceSupportFailureWithComment(
        view: DialogHost?,
        comment: String,
    ): Completable {
        return service.postDriverFailureWithComment(ServiceJobComment(comment)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    override fun postDriverServiceCancelWithComment(
        view: DialogHost?,
        comment: String,
    ): Completable {
        return service.postDriverCancelWithComment(ServiceJobComment(comment)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    /**
     * The returned Single is cold, so each subscription issues its own GET; subscribing twice
     * calls showRetry and finishFlow twice.
     */
    override fun getDriverServiceSupport(view: DialogHost?): Single<DriverSupport> {
        return service.driverServiceSupport.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    override fun editDriverAddress(
        view: DialogHost?,
        address: DriverLocation,
    ): Completable {
        return service.editDriverAddress(address).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    override fun getDriverAddress(view: DialogHost?): Single<DriverLocation> {
        return service.driverAddress.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
    }

    /**
     * Like the body-work call below, no DialogHost is involved, and completion is signalled on an
     * io thread.
     */
    override fun postAdditionalServicesWashing(
        carVin: String,
        maintenanceAssessments: AdditionalMaintenanceWashing,
    ): Completable {
        return service.postAdditionalServiceWashing(carVin, maintenanceAssessments).subscribeOn(Schedulers.io())
    }

    override fun postAdditionalServicesBodyWork(
        carVin: String,
        maintenanceAssessments: AdditionalMaintenanceBodyWork,
    ): Completable {
        return service.postAdditionalServiceBodyWork(carVin, maintenanceAssessments).subscribeOn(Schedulers.io())
    }
}
