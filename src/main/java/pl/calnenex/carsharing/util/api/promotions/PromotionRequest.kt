/*
 * Declares the promotion and discount operations the rest of the app calls. Each returns an RxJava
 * Single when it yields data, or a Completable when it only succeeds or fails.
 * PromotionRequestImpl fulfils it by forwarding to PromotionService.
 */
package pl.calnenex.carsharing.util.api.promotions

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.promotions.DiscountCodeRequest
import pl.calnenex.carsharing.data.api.promotions.DiscountsResponse
import pl.calnenex.carsharing.data.api.promotions.GenerateCodeResponse
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse
import pl.calnenex.carsharing.data.api.promotions.OfferResponse
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PromotionRequest {
    fun applyBonus(hash: DiscountCodeRequest): Completable
    fun generateCode(promotionId: Int): Single<GenerateCodeResponse>
    /**
     * Both arguments are optional; with a null latLng the offers are requested without
     * coordinates.
     */
    fun getOffers(latLng: LatLng?, shapeId: Int?): Single<OfferResponse>
    fun getInfoUkraine(latLng: LatLng?): Single<OfferResponse>
    fun getPromotionDetails(promotionId: Int): Single<PromotionDetails>
    fun getMemberCode(): Single<MemberCodeResponse>
    fun createMemberCode(): Single<MemberCodeResponse>
    fun getDiscountsWithPro(vehicleType: VehicleType): Single<DiscountsResponse>
    /**
     * Marks the discount with this id as preferred; removeDiscount reaches the same server path
     * with the same id to clear it.
     */
    fun setDiscount(id: Int): Completable
    fun removeDiscount(id: Int): Completable
}
