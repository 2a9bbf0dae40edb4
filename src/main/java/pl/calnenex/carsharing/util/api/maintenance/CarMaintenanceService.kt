/*
 * Declares the Retrofit endpoints for car maintenance actions: a GET and a POST on the same
 * relative path, told apart only by HTTP method.
 */
package pl.calnenex.carsharing.util.api.maintenance

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceDoneRequest
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceResponse

interface CarMaintenanceService {
    @GET("eaw-rest-api/support/car/action")
    fun getMaintenanceNeededForCar(@Query("carVin") carVin: String?, @Query("type") type: List<String>?) : Single<MaintenanceResponse>

    @POST("eaw-rest-api/support/car/action")
    fun postDoneMaintenance(@Body maintenanceDoneRequest: MaintenanceDoneRequest) : Completable
}
