/*
 * Declares the radar and price-list HTTP endpoints for Retrofit, which turns each annotated method
 * into a call returning an RxJava Single or Completable. The radar itself lives at one path
 * reached with POST, DELETE and GET. Each of its settings has its own PATCH sub-path taking a
 * request body.
 */
package pl.calnenex.carsharing.util.api.radar

import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.AutomaticReservationData
import pl.calnenex.carsharing.data.api.radar.GetMaxRadiusResponse
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.radar.ModelGroup
import pl.calnenex.carsharing.data.api.radar.ModelGroupList
import pl.calnenex.carsharing.data.api.radar.UpdateRadarFilters
import pl.calnenex.carsharing.data.api.radar.UpdateRadarRadius
import pl.calnenex.carsharing.data.api.radar.UpdateRadarValidity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface RadarService {
    @POST("/eaw-rest-api/notification/radar/v2")
    fun activateRadar(@Body radar: Radar): Completable

    @DELETE("/eaw-rest-api/notification/radar/v2")
    fun deactivateRadar(): Completable

    @GET("/eaw-rest-api/notification/radar/v2")
    fun getActiveRadar(): Single<GetRadarResponse>

    @PATCH("/eaw-rest-api/notification/radar/v2/carModels")
    fun updateRadarFilter(@Body updateRadarFilters: UpdateRadarFilters): Completable

    @PATCH("/eaw-rest-api/notification/radar/v2/radius")
    fun updateRadarRadius(@Body updateRadarRadius: UpdateRadarRadius): Completable

    @PATCH("/eaw-rest-api/notification/radar/v2/validityPeriod")
    fun updateRadarTime(@Body updateRadarValidity: UpdateRadarValidity): Completable

    /**
     * Retrofit writes a List query as one carModelIds parameter per element: for example, ids 3
     * and 7 give carModelIds=3&carModelIds=7. An empty list adds no parameter.
     */
    @GET("/eaw-rest-api/notification/radar/v2/maxRadius")
    fun getMaxRadius(@Query("carModelIds") carModelIds: List<Long>): Single<GetMaxRadiusResponse>

    /**
     * The two pricing calls use different paths and response types, ModelGroup here and
     * ModelGroupList below, and RadarRequest exposes them separately.
     */
    @GET("/eaw-api-composer-price-list/priceList/modelGroups")
    fun getPricing(): Single<ModelGroup>

    @GET("/eaw-api-fetcher/price-list/v2/model-groups")
    fun getNewPricingModel(): Single<ModelGroupList>

    @PATCH("/eaw-rest-api/notification/radar/v2/automaticReservation")
    fun setAutomaticReservation(@Body request: AutomaticReservationData): Completable

}
