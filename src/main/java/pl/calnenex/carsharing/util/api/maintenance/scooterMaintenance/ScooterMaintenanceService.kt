/*
 * Declares the Retrofit POST endpoints for scooter maintenance. The server's response body is not
 * read; the call only completes or errors.
 */
package pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance

import io.reactivex.rxjava3.core.Completable
import pl.calnenex.carsharing.data.api.reservation.StartRentalData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ScooterMaintenanceService{
    /**
     * The vin replaces {carVin} in the path, so the request has no body.
     */
    @POST("/eaw-rest-api/car/{carVin}/battery-unlock")
    fun postUnlockBattery(@Path("carVin") carVin: String): Completable

    /**
     * StartRentalData is serialized as the JSON request body by the Retrofit converter in use.
     */
    @POST("/eaw-rest-api/vehicle-relocation/scooter/start")
    fun startScooterRelocation(@Body startRentalRequest: StartRentalData): Completable

    @POST("/eaw-rest-api/vehicle-relocation/scooter/end")
    fun finishScooterRelocation(@Body startRentalRequest: StartRentalData): Completable
}
