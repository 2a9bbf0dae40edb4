/*
 * Wraps a mutable list of stop pricings in one stop field.
 */
package pl.calnenex.carsharing.data.api.prices

data class StopPricingResponse(
        var stop: MutableList<StopPricing>
)
