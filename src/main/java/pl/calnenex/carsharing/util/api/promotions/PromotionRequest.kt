package pl.calnenex.carsharing.util.api.promotions

import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.promotions.DiscountCodeRequest
import pl.calnenex.carsharing.data.api.promotions.DiscountsResponse
import pl.calnenex.carsharing.data.api.promotions.GenerateCodeResponse
import pl.calnenex.carsharing.data.api.promotions.MemberCodeResponse
import pl.calnenex.carsharing.data.api.promotions.OfferResponse
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import pl.calnenex.carsharing.data.common.maps.LatLng
import ma.a_2
import ma.p_2

/**
 * Promotion and discount calls the app uses; the endpoint definitions live in PromotionService.
 */
interface PromotionRequest {
    fun applyBonus(hash: DiscountCodeRequest): a_2
    fun generateCode(promotionId: Int): p_2<GenerateCodeResponse>
    /**
     * A null latLng sends no coordinates. shapeId may be null in either case.
     */
    fun getOffers(latLng: LatLng?, shapeId: Int?): p_2<OfferResponse>
    fun getInfoUkraine(latLng: LatLng?): p_2<OfferResponse>
    fun getPromotionDetails(promotionId: Int): p_2<PromotionDetails>
    fun getMemberCode(): p_2<MemberCodeResponse>
    fun createMemberCode(): p_2<MemberCodeResponse>
    fun getDiscountsWithPro(vehicleType: VehicleType): p_2<DiscountsResponse>
    /**
     * id names the preferred discount; removeDiscount takes the same id.
     */
    fun setDiscount(id: Int): a_2
    fun removeDiscount(id: Int): a_2
}
