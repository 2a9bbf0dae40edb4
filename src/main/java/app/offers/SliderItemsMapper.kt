/*
 * Adapts an offer response for an Rx chain by grouping its slider items into category lists
 * ordered as sortedOffersByCategory orders them.
 */
package app.offers

import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.data.api.promotions.OfferResponse
import java.util.TreeMap
import io.reactivex.rxjava3.functions.Function

class SliderItemsMapper(val repository: PromotionsRepository) :
    Function<OfferResponse, TreeMap<String?, MutableList<Offer>>> {
    override fun apply(response: OfferResponse): TreeMap<String?, MutableList<Offer>> {
        return PromotionsRepository.sortedOffersByCategory(repository, response.sliderItems)
    }
}
