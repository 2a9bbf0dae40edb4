/*
 * Defines the two kinds of discount value, quantum and percentage.
 */
package pl.calnenex.carsharing.data.api.promotions

enum class DiscountValueType {
    QUANTUM,
    PERCENTAGE,
}
