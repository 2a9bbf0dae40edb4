package pl.calnenex.carsharing.util.api.businessTrip

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexCities
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexList
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexLocations
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import ma.Completable
import ma.p_2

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
    fun getBusinessTripStatus(): p_2<BusinessTripItem>

    /**
     * To get list of business trips
     *
     * */
    fun getZendaVex(): p_2<ZendaVexList>

    /**
     * To cancel a business trip
     *
     * */
    fun cancelBusinessTrip(id: Int): Completable

    /**
     * To get car groups for business trip
     *
     * */
    fun getTelteVan(shapeId: Int?): p_2<ZendaVexLocations>

    /**
     * To get filter car groups by city
     *
     * */
    fun getBusinessCities(): p_2<ZendaVexCities>

    /**
     * To get upcoming business trip
     *
     * */
    fun getUpcomingBusinessTrip(): p_2<BusinessTripItem>

    /**
     * To get car offers for a car group
     *
     * */
    fun getBusinessCars(carGroupId: Int, startDate: String, endDate: String): p_2<BusinessCarOffer>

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
    fun getPrivateRentalPrices(vin: String): p_2<VehicleInfoData>

    /**
     * To validate switching to private account
     *
     * */
    fun getBusinessPrivateStatus(): p_2<SwitchAccountStatus>

}
