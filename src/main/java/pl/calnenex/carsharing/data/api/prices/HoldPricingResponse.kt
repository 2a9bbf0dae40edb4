/*
 * Carries one required Double hold price in a plain, non-data class.
 */
package pl.calnenex.carsharing.data.api.prices

class HoldPricingResponse(

    val holdPrice: Double,

)
