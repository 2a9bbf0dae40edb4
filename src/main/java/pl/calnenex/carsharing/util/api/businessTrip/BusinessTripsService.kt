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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative and start with a slash, unlike the full zone addresses. getPrivatePricing
 * uses a different path prefix from the other calls. updateBusinessTrip sends the whole request
 * with PUT to the trip id, while cancelBusinessTrip uses PATCH on a cancellation sub-path with no
 * body. shapeId in getBusinessCarGroups is the only nullable parameter; all others are required.
 */
interface BusinessTripsService {

    /**
     * To get car groups for business trip
     *
     * */
    @GET("/eaw-rest-api/business-trip/car-groups")
    fun getBusinessCarGroups(@Query("shapeId") shapeId: Int?): Single<BusinessTripsLocations>

    /**
     * To get filter car groups by city
     *
     * */
    @GET("/eaw-rest-api/business-trip/car-groups/filters")
    fun getBusinessCities(): Single<BusinessTripsCities>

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
    fun getBusinessTripStatus(): Single<BusinessTripItem>

    /**
     * To get list of business trips
     *
     * */
    @GET("/eaw-rest-api/business-trip")
    fun getBusinessTrips(): Single<BusinessTripsList>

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
    fun getUpcomingBusinessTrip(): Single<BusinessTripItem>

    /**
     * To get car offers for a car group
     *
     * */
    @GET("/eaw-rest-api/business-trip/car-groups/{carGroupId}/offers")
    fun getBusinessCars(@Path("carGroupId") carGroupId: Int,
                        @Query("startDate") startDate: String,
                        @Query("endDate") endDate: String): Single<BusinessCarOffer>

    /**
     * To get pricing for private rental
     *
     * */
    @GET("/eaw-api-fetcher/car/car-card/v3/private-profile")
    fun getPrivatePricing(@Query("carVin") carVin: String): Single<VehicleInfoData>

    /**
     * To validate switching to private account
     *
     * */
    @GET("/eaw-rest-api/business-trip/private/validate")
    fun getBusinessPrivateStatus(): Single<SwitchAccountStatus>

}
