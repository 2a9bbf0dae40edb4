/*
 * Carries one non-null code string in a single-field data class.
 */
package pl.calnenex.carsharing.data.api.promotions

data class DiscountCodeRequest(
    val code: String,
)
