/*
 * Pairs a non-null discount list with one separate, optional discount.
 */
package pl.calnenex.carsharing.data.api.promotions

data class DiscountsResponse(
    val discounts: List<Discount>,
    val prosumerProgramDiscount: Discount?,
)
