/*
 * Groups a first reservation, a second service car and the count of cars left, each nullable.
 */
package pl.calnenex.carsharing.data.api.maintenance

import pl.calnenex.carsharing.data.api.reservation.Reservation

data class DriverSupport(
    val firstServiceCarDto: Reservation?,
    val secondServiceCarDto: SecondServiceCar?,
    val carsLeftToServiceAmount: Int?
)
