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
 * Every method ends with the same kb.a_2.c step. New calls should add it too so all requests
 * behave alike.
 */
internal class PromotionRequestImpl(private val service: PromotionService) : PromotionRequest {
    override fun applyBonus(hash: DiscountCodeRequest): a_2 = service.applyDiscount(hash).j(kb.a_2.c)

    override fun generateCode(promotionId: Int): p_2<GenerateCodeResponse> =
        service.generateCode(promotionId).k(kb.a_2.c)

    /**
     * Without a position the overload that takes no coordinates is used, so lat and lon are left
     * out of the query. shapeId is passed on either way.
     */
    override fun getOffers(latLng: LatLng?, shapeId: Int?): p_2<OfferResponse> =
        if (latLng != null) {
            service.getPromotions(latLng.latitude, latLng.longitude, shapeId)
        } else {
            service.getPromotions(shapeId)
        }.k(kb.a_2.c)

    override fun getInfoUkraine(latLng: LatLng?): p_2<OfferResponse> {
        // Both coordinates come from the same latLng, so they are either both present or both
        // null.
        return service.getInfoForUkraine(latLng?.latitude, latLng?.longitude).k(kb.a_2.c)
    }

    override fun getPromotionDetails(promotionId: Int): p_2<PromotionDetails> =
        service.getPromotionDetails(promotionId).k(kb.a_2.c)

    override fun getMemberCode(): p_2<MemberCodeResponse> =
        service.getMemberCode().k(kb.a_2.c)

    override fun createMemberCode(): p_2<MemberCodeResponse> =
        service.createMemberCode().k(kb.a_2.c)


    override fun getDiscountsWithPro(vehicleType: VehicleType): p_2<DiscountsResponse> =
        service.getDiscountsWithPro(vehicleType.name).k(kb.a_2.c)

    override fun setDiscount(id: Int): a_2 = service.setDiscount(id).j(kb.a_2.c)

    override fun removeDiscount(id: Int): a_2 = service.removeDiscount(id).j(kb.a_2.c)
}
