/*
 * Retrofit interface for the vehicle-relocation endpoints behind ScheduleReservationRequestImpl,
 * plus mobility-hub search and the price list. Request objects are sent as POST bodies through the
 * configured converter, ids go in the path, and filters go in the query. Completable methods
 * ignore any response body: they complete on success and report HTTP failures as errors.
 */
package pl.calnenex.carsharing.util.api.scheduledReservation

import pl.calnenex.carsharing.data.api.prices.SpotPricing
import pl.calnenex.carsharing.data.api.scheduleReservation.HubsLocations
import pl.calnenex.carsharing.data.api.scheduleReservation.RelocationVehicles
import pl.calnenex.carsharing.data.api.scheduleReservation.ScheduleReservationPreauth
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleCategoriesList
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleRelocationValidationRequest
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ScheduleReservationService {

    /**
     * Sends the whole VehicleRelocationRequest as the request body and parses
     * ScheduleReservationPreauth from the response.
     */
    @POST("/eaw-rest-api/vehicle-relocation/v2/add")
    fun scheduleReservationWithPreauth(
        @Body vehicleRelocationRequest: VehicleRelocationRequest
    ): Single<ScheduleReservationPreauth>

    @POST("/eaw-rest-api/vehicle-relocation/vehicle-class")
    fun setVehiclesByCategory(
        @Body vehicleClassRequest: VehicleClassRequest
    ): Single<VehicleCategoriesList>

    /**
     * Cancel and pick-up are POSTs that carry only the id in the path and send no body.
     */
    @POST("/eaw-rest-api/vehicle-relocation/{id}/cancel")
    fun cancelScheduleReservation(@Path("id") id: Int): Completable

    @POST("/eaw-rest-api/vehicle-relocation/{id}/pick-up")
    fun pickUpVehicle(@Path("id") id: Int): Completable

    @GET("/eaw-rest-api/mapItem/mobility-hub/search")
    fun getMobilityHubs(
        @Query("shapeId") shapeId: Int?,
        @Query("name") name: String?
    ): Single<HubsLocations>

    /**
     * vehicleClassId fills the path and must be non-null, which is why the caller maps null to 0.
     * A null parkingId is left out of the query.
     */
    @GET("/eaw-api-fetcher/price-list/v2/vehicle-class/{vehicleClassId}/parking")
    fun getPricing(
        @Path("vehicleClassId") vehicleClassId: Int,
        @Query("parkingId") parkingId: Int?
    ): Single<SpotPricing>

    @GET("/eaw-rest-api/vehicle-relocation/summary/{id}")
    fun getSpotSummary(
        @Path("id") id: Int
    ): Single<VehicleSummary>

    @GET("/eaw-rest-api/vehicle-relocation/history")
    fun getScheduleReservations(): Single<RelocationVehicles>

    /**
     * Same GET path as getScheduleReservations; the two methods differ only in name.
     */
    @GET("/eaw-rest-api/vehicle-relocation/history")
    fun getHistoryScheduledReservations(): Single<RelocationVehicles>

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path, unlike the
     * slash-prefixed paths in this interface.
     */
    @POST("eaw-rest-api/vehicle-relocation/validate")
    fun validateDate(@Body startDate: VehicleRelocationValidationRequest): Completable
}
