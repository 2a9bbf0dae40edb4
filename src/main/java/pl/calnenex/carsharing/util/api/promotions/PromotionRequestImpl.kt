/*
 * Adapts PromotionService to PromotionRequest: each method forwards its arguments to one service
 * call, reshaping them where the service wants plain values, and moves the subscription onto
 * RxJava's io scheduler. The returned streams are cold, so no request is sent until a caller
 * subscribes. Results arrive on an io thread unless the caller adds observeOn.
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
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Every method ends with the same Schedulers.io() step. New calls should add it too so all requests
 * behave alike.
 */
internal class PromotionRequestImpl(private val service: PromotionService) : PromotionRequest {
    override fun applyBonus(hash: DiscountCodeRequest): Completable = service.applyDiscount(hash).subscribeOn(Schedulers.io())

    override fun generateCode(promotionId: Int): Single<GenerateCodeResponse> =
        service.generateCode(promotionId).subscribeOn(Schedulers.io())

    /**
     * Chooses the service overload by whether latLng is present; both reach the same endpoint. In
     * either branch, Retrofit leaves a null shapeId out of the query.
     */
    override fun getOffers(latLng: LatLng?, shapeId: Int?): Single<OfferResponse> =
        if (latLng != null) {
            service.getPromotions(latLng.latitude, latLng.longitude, shapeId)
        } else {
            service.getPromotions(shapeId)
        }.subscribeOn(Schedulers.io())

    override fun getInfoUkraine(latLng: LatLng?): Single<OfferResponse> {
        // A null latLng makes both lat and lon null, so Retrofit sends neither parameter rather
        // than one without the other.
        return service.getInfoForUkraine(latLng?.latitude, latLng?.longitude).subscribeOn(Schedulers.io())
    }

    override fun getPromotionDetails(promotionId: Int): Single<PromotionDetails> =
        service.getPromotionDetails(promotionId).subscribeOn(Schedulers.io())

    override fun getMemberCode(): Single<MemberCodeResponse> =
        service.getMemberCode().subscribeOn(Schedulers.io())

    override fun createMemberCode(): Single<MemberCodeResponse> =
        service.createMemberCode().subscribeOn(Schedulers.io())


    /**
     * The service takes the vehicle type as a string, so vehicleType.name becomes the query value.
     */
    override fun getDiscountsWithPro(vehicleType: VehicleType): Single<DiscountsResponse> =
        service.getDiscountsWithPro(vehicleType.name).subscribeOn(Schedulers.io())

    override fun setDiscount(id: Int): Completable = service.setDiscount(id).subscribeOn(Schedulers.io())

    override fun removeDiscount(id: Int): Completable = service.removeDiscount(id).subscribeOn(Schedulers.io())
}
