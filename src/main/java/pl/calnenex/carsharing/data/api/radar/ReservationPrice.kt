/*
 * Holds a day price and a night price, each paired with an hour string.
 */
package pl.calnenex.carsharing.data.api.radar

class ReservationPrice(
    val dayHour: String,
    val dayPrice: Double,
    val nightHour: String,
    val nightPrice: Double
)
