/*
 * Wraps a single Discount that may be null in the response.
 */
package pl.calnenex.carsharing.data.api.promotions

data class PreferredDiscountResponse(
        val discount: Discount?
)
