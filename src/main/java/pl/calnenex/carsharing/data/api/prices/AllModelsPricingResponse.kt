/*
 * Wraps a list of per-model pricing responses, one PricingResponse per entry.
 */
package pl.calnenex.carsharing.data.api.prices

data class AllModelsPricingResponse(

    var modelPriceLists: List<PricingResponse>

)
