/*
 * Pairs a start price with a per-kilometre price, both kept as strings.
 */
package pl.calnenex.carsharing.data.common

class RentalPrice(
    val startPrice: String,
    val kmPrice: String,
)
