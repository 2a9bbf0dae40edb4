/*
 * Retrofit endpoints that list fault options and post a fault report.
 */
package pl.calnenex.carsharing.util.api.fault

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport

interface FaultService {

    /**
     * This path has no leading slash, so it resolves against the base URL's path, whereas the POST
     * path below starts at the host root.
     */
    @GET("eaw-fault/api/fault")
    fun getFaultOptions(@Query("qrCode") qrCode: String? = null): Single<List<Fault>>

    @POST("/eaw-fault/api/fault-report")
    fun sendFaultReport(@Body faultReport: FaultReport): Completable
}
