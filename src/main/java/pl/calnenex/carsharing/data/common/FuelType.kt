/*
 * Two-constant enum of fuel kinds: PETROL and ELECTRIC.
 */
package pl.calnenex.carsharing.data.common

enum class FuelType {
    PETROL,
    ELECTRIC
}
