/*
 * Declares the HTTP endpoints that SolveToRequestImpl calls, as paths relative to the Retrofit
 * base URL. GET calls return a parsed Single. POST and DELETE calls return a Completable that only
 * reports success or failure. Joining and leaving share one path and differ only by POST versus
 * DELETE.
 */
package pl.calnenex.carsharing.util.api.solveto

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import pl.calnenex.carsharing.data.api.area.ZonesWithGroupResponse
import pl.calnenex.carsharing.data.api.solveto.ProCarSupportResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToHistoryResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToResponse
import pl.calnenex.carsharing.data.api.solveto.SendPhotosRequest

interface SolveToService {

    @GET("eaw-support/car-support")
    fun getCarActions(@Query("carVin") carVin: String): Single<ProCarSupportResponse>

    @POST("eaw-support/service-job/{id}/declaration")
    fun declareServiceJob(@Path("id") id: Int): Completable

    @POST("eaw-support/service-job/{id}/confirmation")
    fun confirmServiceJob(@Path("id") id: Int): Completable

    /**
     * Uses the same path as confirmServiceJob and differs only by sending the photo list as the
     * request body.
     */
    @POST("eaw-support/service-job/{id}/confirmation")
    fun declareCleaningWithPhotos(
        @Path("id") id: Int,
        @Body photos: SendPhotosRequest
    ): Completable

    @GET("eaw-support/prosumer-program/history")
    fun getServiceHistory(): Single<SolveToHistoryResponse>

    /**
     * The only path here outside eaw-support. The argument fills the {shapeId} segment.
     */
    @GET("eaw-api-composer-map/zone/relocation/{shapeId}")
    fun getRelocationShape(@Path("shapeId") shapeId: Int): Single<ZonesWithGroupResponse>

    @GET("eaw-support/prosumer-program/status")
    fun getProgramStatus(): Single<SolveToResponse>

    @POST("eaw-support/prosumer-program")
    fun joinProgram(): Completable

    @DELETE("eaw-support/prosumer-program")
    fun leaveProgram(): Completable
}
