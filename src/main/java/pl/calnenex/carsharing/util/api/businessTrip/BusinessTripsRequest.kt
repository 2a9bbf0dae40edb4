package pl.calnenex.carsharing.util.api.businessTrip

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsCities
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsList
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripsLocations
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Methods match BusinessTripsService one to one, except that getPrivateRentalPrices calls
 * getPrivatePricing. The Completable methods report only success or failure and carry no result.
 * getBusinessTripStatus and getUpcomingBusinessTrip share the BusinessTripItem result type. In
 * getBusinessCars, startDate and endDate are plain strings with no format enforced by this
 * interface.
 */
interface BusinessTripsRequest {

    /**
     * To get status of business trip
     *
     * */
    fun getBusinessTripStatus(): Single<BusinessTripItem>

    /**
     * To get list of business trips
     *
     * */
    fun getBusinessTrips(): Single<BusinessTripsList>

    /**
     * To cancel a business trip
     *
     * */
    fun cancelBusinessTrip(id: Int): Completable

    /**
     * To get car groups for business trip
     *
     * */
    fun getBusinessCarGroups(shapeId: Int?): Single<BusinessTripsLocations>

    /**
     * To get filter car groups by city
     *
     * */
    fun getBusinessCities(): Single<BusinessTripsCities>

    /**
     * To get upcoming business trip
     *
     * */
    fun getUpcomingBusinessTrip(): Single<BusinessTripItem>

    /**
     * To get car offers for a car group
     *
     * */
    fun getBusinessCars(carGroupId: Int, startDate: String, endDate: String): Single<BusinessCarOffer>

    /**
     * To request new business trip
     *
     * */
    fun requestBusinessTrip(businessTripRequest: BusinessTripRequest): Completable

    /**
     * To update the business trip request
     *
     * */
    fun updateBusinessTrip(id: Int, businessTripRequest: BusinessTripRequest): Completable

    /**
     * To get pricing for private rental
     *
     * */
    fun getPrivateRentalPrices(vin: String): Single<VehicleInfoData>

    /**
     * To validate switching to private account
     *
     * */
    fun getBusinessPrivateStatus(): Single<SwitchAccountStatus>

}
