/*
 * Wraps BusinessTripsService so that business-trip calls run on the io scheduler and report back
 * on the Android main thread. Each method forwards its arguments unchanged to exactly one service
 * call and passes the result type through. Single methods deliver one value, while Completable
 * methods signal only completion or an error. Network and parsing errors reach the caller as
 * onError on the main thread, just as results do. Nothing is sent until the returned source is
 * subscribed.
 */
package pl.calnenex.carsharing.util.api.businessTrip

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsCities
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsList
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsLocations
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Every method wraps its service call in the same subscribeOn(Schedulers.io()) and observeOn(AndroidSchedulers.mainThread())
 * pair, so all business-trip results are observed in one place. New methods should keep the same
 * pair in the same order.
 */
class BusinessTripsRequestImpl(private val businessTripApi: BusinessTripsService) : BusinessTripsRequest {

    /**
     * The request object is passed straight through as the POST body, and nothing in it is checked
     * here.
     */
    override fun requestBusinessTrip(businessTripRequest: BusinessTripRequest): Completable {
        return businessTripApi.requestBusinessTrip(businessTripRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBusinessTripStatus(): Single<BusinessTripItem> {
        return businessTripApi.getBusinessTripStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBusinessTrips(): Single<BusinessTripsList> {
        return businessTripApi.getBusinessTrips()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A successful cancellation completes with no value, and an HTTP error surfaces through
     * onError.
     */
    override fun cancelBusinessTrip(id: Int): Completable {
        return businessTripApi.cancelBusinessTrip(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Retrofit drops a null shapeId from the query, so the request then carries no shapeId at all.
     */
    override fun getBusinessCarGroups(shapeId: Int?): Single<BusinessTripsLocations> {
        return businessTripApi.getBusinessCarGroups(shapeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBusinessCities(): Single<BusinessTripsCities> {
        return businessTripApi.getBusinessCities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This uses a different endpoint from getBusinessTripStatus, although both return a
     * BusinessTripItem.
     */
    override fun getUpcomingBusinessTrip(): Single<BusinessTripItem> {
        return businessTripApi.getUpcomingBusinessTrip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * startDate and endDate are sent exactly as given, so the caller must already have formatted
     * them the way the endpoint expects.
     */
    override fun getBusinessCars(carGroupId: Int, startDate: String, endDate: String): Single<BusinessCarOffer> {
        return businessTripApi.getBusinessCars(carGroupId, startDate, endDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * id fills the path segment, and the request object becomes the PUT body.
     */
    override fun updateBusinessTrip(id: Int, businessTripRequest: BusinessTripRequest): Completable {
        return businessTripApi.updateBusinessTrip(id, businessTripRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * vin is sent as the carVin query parameter of the private-profile pricing call.
     */
    override fun getPrivateRentalPrices(vin: String): Single<VehicleInfoData> {
        return businessTripApi.getPrivatePricing(carVin = vin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBusinessPrivateStatus(): Single<SwitchAccountStatus> {
        return businessTripApi.getBusinessPrivateStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
