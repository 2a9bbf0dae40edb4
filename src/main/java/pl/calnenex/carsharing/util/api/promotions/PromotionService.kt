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
import iq.b_2
import iq.f_2
import iq.o_2
import iq.s_2
import iq.t_2
import ma.a_2
import ma.p_2

/**
 * Endpoint definitions. PromotionRequestImpl wraps them for the rest of the app.
 */
interface PromotionService {

    /**
     * Creates the user's invitation code
     */
    @o_2("/eaw-settlement/api/invitation/code")
    fun createMemberCode(): p_2<MemberCodeResponse>

    /**
     * Shares its path with createMemberCode; only the method annotation tells the two apart.
     */
    @f_2("/eaw-settlement/api/invitation/code")
    fun getMemberCode(): p_2<MemberCodeResponse>

    /**
     * Generate new promotion code
     */
    @o_2("eaw-rest-api/promotion/generate_code/{promotionId}")
    fun generateCode(@s_2("promotionId") promotionId: Int): p_2<GenerateCodeResponse>

    /**
     * Returns a list of promotions available for user
     */
    @f_2("/eaw-rest-api/slider/mobile_promotions")
    fun getPromotions(@t_2("lat") lat: Double, @t_2("lon") lon: Double, @t_2("shapeId") shapeId: Int?): p_2<OfferResponse>

    /**
     * Same path as the overload above, but sends only shapeId, for callers with no position.
     */
    @f_2("/eaw-rest-api/slider/mobile_promotions")
    fun getPromotions(@t_2("shapeId") shapeId: Int?): p_2<OfferResponse>

    /**
     * lat and lon may be null, so this call also works without a position.
     */
    @f_2("eaw-rest-api/slider/another_info")
    fun getInfoForUkraine(@t_2("lat") lat: Double?, @t_2("lon") lon: Double?): p_2<OfferResponse>

    /**
     * Returns information about a promotion
     */
    @f_2("/eaw-rest-api/promotion/{promotionId}")
    fun getPromotionDetails(@s_2("promotionId") promotionId: Int): p_2<PromotionDetails>

    /**
     * vehicleType carries the name of a VehicleType constant, not a free-form label.
     */
    @f_2("/eaw-settlement/api/discount/subject/v4")
    fun getDiscountsWithPro(@t_2("vehicleType") vehicleType: String): p_2<DiscountsResponse>

    /**
     * Apply user's discount code
     */
    @o_2("/eaw-settlement/api/discount/code/v2")
    fun applyDiscount(@iq.a_2 code: DiscountCodeRequest): a_2

    /**
     * setDiscount and removeDiscount target the same path and id; only the annotation decides
     * which action happens.
     */
    @iq.p_2("/eaw-settlement/api/discount/preferred/{id}")
    fun setDiscount(@s_2("id") id: Int): a_2

    @b_2("/eaw-settlement/api/discount/preferred/{id}")
    fun removeDiscount(@s_2("id") id: Int): a_2

    @f_2("/eaw-settlement/api/discount/subject/preferred")
    fun getPreferredDiscount(): p_2<PreferredDiscountResponse>

    @o_2("/eaw-settlement/api/discount/preferred/v2")
    fun setPreferredDiscount(@iq.a_2 preferredDiscount: PreferredDiscountRequest): a_2

    /**
     * The email is placed in the query string of the request.
     */
    @f_2("/eaw-settlement/api/migration/discount/query")
    fun getVoucherCode(@t_2("email") email: String): p_2<VoucherResponse>
}
