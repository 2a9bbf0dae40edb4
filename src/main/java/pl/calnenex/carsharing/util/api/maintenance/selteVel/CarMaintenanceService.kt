/*
 * Declares the Retrofit endpoints for car maintenance and driver support; Retrofit generates the
 * implementation, and CarMaintenanceRequestImpl adds threading and host callbacks on top. Paths
 * have no leading slash, so they resolve relative to the configured base URL. Each Completable
 * ignores any response body and fails with an error on a non-2xx status.
 */
package pl.calnenex.carsharing.util.api.maintenance.selteVel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceBodyWork
import pl.calnenex.carsharing.data.api.maintenance.AdditionalMaintenanceWashing
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.calnenex.carsharing.data.api.maintenance.DriverSupport
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse
import pl.calnenex.carsharing.data.api.maintenance.ServiceJobComment

interface CarMaintenanceService {
    /**
     * Retrieve car maintenance action list
     */
    @GET("eaw-rest-api/support/car/action")
    fun getMaintenanceNeededForCar(
        @Query("carVin") vin: String?,
        @Query("type") type: List<String>?,
    ): Single<MaintenanceResponse>

    /**
     * Same path as the GET above; only the HTTP method tells the two requests apart.
     */
    @POST(value = "eaw-rest-api/support/car/action")
    fun postDoneMaintenance(@Body maintenanceDoneRequest: MaintenanceDoneRequest): Completable

    @POST("eaw-support/driver/reservation")
    fun postDriverReservation(): Completable

    @POST("eaw-support/driver/second-reservation")
    fun postDriverSecondReservation(): Completable

    @POST("eaw-support/driver/service-support/cancel")
    fun postDriverCancelWithComment(@Body comment: ServiceJobComment): Completable

    @POST("eaw-support/driver/service-support/current/failure")
    fun postDriverFailureWithComment(@Body comment: ServiceJobComment): Completable

    @get:GET("eaw-support/driver/service-support")
    val driverServiceSupport: Single<DriverSupport>

    @PUT("eaw-support/driver-location")
    fun editDriverAddress(@Body address: DriverLocation): Completable

    @get:GET("eaw-support/driver-location")
    val driverAddress: Single<DriverLocation>

    /**
     * carVin is URL-encoded into the {carVin} segment; this call differs from the washing call
     * only in its last path segment and body type.
     */
    @PATCH("eaw-support/car/{carVin}/vehicle-condition-assessment/metal-standard")
    fun postAdditionalServiceBodyWork(
        @Path("carVin") carVin: String,
        @Body assessments: AdditionalMaintenanceBodyWork,
    ): Completable

    @PATCH("eaw-support/car/{carVin}/vehicle-condition-assessment/washing")
    fun postAdditionalServiceWashing(
        @Path("carVin") carVin: String,
        @Body assessments: AdditionalMaintenanceWashing,
    ): Completable
}
