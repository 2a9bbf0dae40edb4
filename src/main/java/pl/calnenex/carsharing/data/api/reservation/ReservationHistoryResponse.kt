/*
 * Holds a list of reservations, an optional car, and totals for amount, minutes and kilometres.
 */
package pl.calnenex.carsharing.data.api.reservation

import pl.calnenex.carsharing.data.api.car.Car

class ReservationHistoryResponse(
    var reservations: List<Reservation> = arrayListOf(),
    var car: Car? = null,
    var totalAmount: Long,
    var totalMinutes: Long,
    var totalKm: Double
)
