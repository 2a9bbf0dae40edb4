package pl.calnenex.carsharing.util.api.businessTrip

import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripRequest
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexCities
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexList
import pl.calnenex.carsharing.data.api.zendaVex.ZendaVexLocations
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.reservation.SwitchAccountStatus
import iq.Body
import iq.GET
import iq.PATCH
import iq.POST
import iq.PUT
import iq.Path
import iq.Query
import ma.Completable
import ma.p_2

/**
 * Paths are relative and start with a slash, unlike the full zone addresses. getPrivatePricing
 * uses a different path prefix from the other calls. updateBusinessTrip sends the whole request
 * with PUT to the trip id, while cancelBusinessTrip uses PATCH on a cancellation sub-path with no
 * body. shapeId in getTelteVan is the only nullable parameter; all others are required.
 */
interface ZendaVexService {

    /**
     * To get car groups for business trip
     *
     * */
    @GET("/eaw-rest-api/business-trip/car-groups")
    fun getTelteVan(@Query("shapeId") shapeId: Int?): p_2<ZendaVexLocations>

    /**
     * To get filter car groups by city
     *
     * */
    @GET("/eaw-rest-api/business-trip/car-groups/filters")
    fun getBusinessCities(): p_2<ZendaVexCities>

    /**
     * To request new business trip
     *
     * */
    @POST("/eaw-rest-api/business-trip")
    fun requestBusinessTrip(@Body businessTripRequest: BusinessTripRequest): Completable

    /**
     * To update the business trip request
     *
     * */
    @PUT("/eaw-rest-api/business-trip/{id}")
    fun updateBusinessTrip(@Path("id") id: Int, @Body businessTripRequest: BusinessTripRequest): Completable

    /**
     * To get status of business trip
     *
     * */
    @GET("/eaw-rest-api/business-trip/status")
    fun getBusinessTripStatus(): p_2<BusinessTripItem>

    /**
     * To get list of business trips
     *
     * */
    @GET("/eaw-rest-api/business-trip")
    fun getZendaVex(): p_2<ZendaVexList>

    /**
     * To cancel a business trip
     *
     * */
    @PATCH("/eaw-rest-api/business-trip/{id}/cancellation")
    fun cancelBusinessTrip(@Path("id") id: Int): Completable

    /**
     * To get upcoming business trip
     *
     * */
    @GET("/eaw-rest-api/business-trip/upcoming")
    fun getUpcomingBusinessTrip(): p_2<BusinessTripItem>

    /**
     * To get car offers for a car group
     *
     * */
    @GET("/eaw-rest-api/business-trip/car-groups/{carGroupId}/offers")
    fun getBusinessCars(@Path("carGroupId") carGroupId: Int,
                        @Query("startDate") startDate: String,
                        @Query("endDate") endDate: String): p_2<BusinessCarOffer>

    /**
     * To get pricing for private rental
     *
     * */
    @GET("/eaw-api-fetcher/car/car-card/v3/private-profile")
    fun getPrivatePricing(@Query("carVin") carVin: String): p_2<VehicleInfoData>

    /**
     * To validate switching to private account
     *
     * */
    @GET("/eaw-rest-api/business-trip/private/validate")
    fun getBusinessPrivateStatus(): p_2<SwitchAccountStatus>

}
