package app.offers

import app.zone.map.ZoneMapper
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.promotions.OfferResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

/**
 * [kind] 0 groups the offers of a response, any other value maps a zone to its shape.
 */
class OfferZoneMapper(val target: Any, val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        when (kind) {
            0 -> {
                // Kind 0 needs an OfferResponse input and a PromotionsRepository target, or the
                // casts throw.
                val response = input as OfferResponse
                return PromotionsRepository.sortedOffersByCategory(target as PromotionsRepository, response.sliderItems)
            }
            else -> {
                val zone = input as Zone
                val coordinates = zone.geo?.coordinates
                // A zone without coordinates builds no shape and returns ObservableEmpty.INSTANCE instead.
                return if (coordinates == null) {
                    ObservableEmpty.INSTANCE
                } else {
                    val color = zone.color
                    val type = zone.type
                    Observable.just((target as ZoneMapper).createAreaItems(coordinates, color, type))
                }
            }
        }
    }
}
