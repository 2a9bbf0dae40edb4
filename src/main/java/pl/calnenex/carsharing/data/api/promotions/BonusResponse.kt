/*
 * Wraps a list of discounts; the list itself is never null.
 */
package pl.calnenex.carsharing.data.api.promotions

data class BonusResponse(
    val discounts: List<Discount>,
)
