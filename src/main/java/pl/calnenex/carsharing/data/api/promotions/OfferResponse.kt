/*
 * Groups a named, identified list of Offer slider items returned together.
 */
package pl.calnenex.carsharing.data.api.promotions

data class OfferResponse(
        var id: Int,
        var name: String,
        var sliderItems: List<Offer>
)
