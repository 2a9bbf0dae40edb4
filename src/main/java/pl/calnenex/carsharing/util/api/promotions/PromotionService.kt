/*
 * Describes the promotion, invitation-code, discount and voucher endpoints as a Retrofit
 * interface. Retrofit builds the HTTP calls from the annotations and returns them as RxJava Single
 * or Completable values. PromotionRequestImpl wraps most of these methods and adds
 * subscribeOn(Schedulers.io()) itself.
 */
package pl.calnenex.carsharing.util.api.promotions

import pl.calnenex.carsharing.data.api.payments.VoucherResponse
import pl.calnenex.carsharing.data.api.promotions.DiscountCodeRequest
import pl.calnenex.carsharing.data.api.promotions.DiscountsResponse
import pl.calnenex.carsharing.data.api.promotions.GenerateCodeResponse
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse
import pl.calnenex.carsharing.data.api.promotions.OfferResponse
import pl.calnenex.carsharing.data.api.promotions.PreferredDiscountRequest
import pl.calnenex.carsharing.data.api.promotions.PreferredDiscountResponse
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionService {

    /**
     * Creates the user's invitation code
     */
    @POST("/eaw-settlement/api/invitation/code")
    fun createMemberCode(): Single<MemberCodeResponse>

    /**
     * Uses the same path as createMemberCode; only the HTTP method separates fetching the existing
     * invitation code from creating one.
     */
    @GET("/eaw-settlement/api/invitation/code")
    fun getMemberCode(): Single<MemberCodeResponse>

    /**
     * Generate new promotion code
     */
    @POST("eaw-rest-api/promotion/generate_code/{promotionId}")
    fun generateCode(@Path("promotionId") promotionId: Int): Single<GenerateCodeResponse>

    /**
     * Returns a list of promotions available for user
     */
    @GET("/eaw-rest-api/slider/mobile_promotions")
    fun getPromotions(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("shapeId") shapeId: Int?): Single<OfferResponse>

    /**
     * Reaches the same endpoint as the overload above but with no lat or lon. A null shapeId is
     * dropped from the query, leaving a request with no parameters.
     */
    @GET("/eaw-rest-api/slider/mobile_promotions")
    fun getPromotions(@Query("shapeId") shapeId: Int?): Single<OfferResponse>

    @GET("eaw-rest-api/slider/another_info")
    fun getInfoForUkraine(@Query("lat") lat: Double?, @Query("lon") lon: Double?): Single<OfferResponse>

    /**
     * Returns information about a promotion
     */
    @GET("/eaw-rest-api/promotion/{promotionId}")
    fun getPromotionDetails(@Path("promotionId") promotionId: Int): Single<PromotionDetails>

    /**
     * The vehicleType query carries a string, which PromotionRequestImpl fills from
     * VehicleType.name.
     */
    @GET("/eaw-settlement/api/discount/subject/v4")
    fun getDiscountsWithPro(@Query("vehicleType") vehicleType: String): Single<DiscountsResponse>

    /**
     * Apply user's discount code
     */
    @POST("/eaw-settlement/api/discount/code/v2")
    fun applyDiscount(@Body code: DiscountCodeRequest): Completable

    /**
     * PUT and DELETE share this path, so the same id marks a discount as preferred and later
     * clears it.
     */
    @PUT("/eaw-settlement/api/discount/preferred/{id}")
    fun setDiscount(@Path("id") id: Int): Completable

    @DELETE("/eaw-settlement/api/discount/preferred/{id}")
    fun removeDiscount(@Path("id") id: Int): Completable

    @GET("/eaw-settlement/api/discount/subject/preferred")
    fun getPreferredDiscount(): Single<PreferredDiscountResponse>

    @POST("/eaw-settlement/api/discount/preferred/v2")
    fun setPreferredDiscount(@Body preferredDiscount: PreferredDiscountRequest): Completable

    @GET("/eaw-settlement/api/migration/discount/query")
    fun getVoucherCode(@Query("email") email: String): Single<VoucherResponse>
}
