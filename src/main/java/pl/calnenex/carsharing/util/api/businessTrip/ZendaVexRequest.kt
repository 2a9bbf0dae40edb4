package pl.calnenex.carsharing.util.api.businessTrip

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexCities
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexList
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexLocations
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Methods match ZendaVexService one to one, except that getPrivateRentalPrices calls
 * getPrivatePricing. The Completable methods report only success or failure and carry no result.
 * getBusinessTripStatus and getUpcomingBusinessTrip share the BusinessTripItem result type. In
 * getBusinessCars, startDate and endDate are plain strings with no format enforced by this
 * interface.
 */
interface ZendaVexRequest {

    /**
     * To get status of business trip
     *
     * */
    fun getBusinessTripStatus(): Single<BusinessTripItem>

    /**
     * To get list of business trips
     *
     * */
    fun getZendaVex(): Single<ZendaVexList>

    /**
     * To cancel a business trip
     *
     * */
    fun cancelBusinessTrip(id: Int): Completable

    /**
     * To get car groups for business trip
     *
     * */
    fun getBusinessCarGroups(shapeId: Int?): Single<ZendaVexLocations>

    /**
     * To get filter car groups by city
     *
     * */
    fun getBusinessCities(): Single<ZendaVexCities>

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
