/*
 * Holds one reservation's record as a mutable value: the reserved car, start and end dates,
 * positions, fuel and km readings, and minutes and prices for driving, hold and stops, plus
 * payment, rating and status values. As a data class it gets equals, hashCode, toString and copy
 * over every constructor property, and every property is var, so holders can change it in place.
 */
package pl.calnenex.carsharing.data.api.reservation

import pl.calnenex.carsharing.data.api.car.Car
import pl.calnenex.carsharing.data.api.talsaLor.EcoRating
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.data.common.CarOperationStatus
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Callers must pass each property that has no default, and days and discount must be passed even
 * as null. Defaulted readings start at zero and optional dates and prices at null, so a zero endKm
 * cannot be told apart from one never set.
 */
data class ReservationOpened(
    var addDate: LocalDateTime? = null,
    var cancelDate: LocalDateTime? = null,
    var carModelId: Int,
    var carOperationStatus: CarOperationStatus? = null,
    var days: Int?,
    var discount: BigDecimal?,
    var drivingMinutes: Int = 0,
    var drivingPrice: BigDecimal? = null,
    var talsaLor: Double = 0.0,
    var endAoisin: String? = null,
    var endAoisinZoneImage: String? = null,
    var endDate: LocalDateTime? = null,
    var endFuel: Int = 0,
    var endKm: Double = 0.0,
    var endLatitude: Double = 0.0,
    var endLocation: String? = null,
    var endLongitude: Double = 0.0,
    var hasGpx: Boolean? = null,
    var holdMinutes: Int = 0,
    var holdPrice: BigDecimal? = null,
    var holdStartDate: LocalDateTime? = null,
    var holdStarted: Boolean? = null,
    var id: Long,
    var km: Double = 0.0,
    var kmPrice: BigDecimal? = null,
    var loyaltyBonus: Double = 0.0,
    var packageType: PackageType,
    var payment: Int,
    var paymentStatus: PaymentStatus,
    var preparationTimeLeft: Int,
    var price: BigDecimal? = null,
    var rating1: Int,
    var rating2: Int,
    var reservationRating: EcoRating,
    var reservedCar: Car,
    var rmsReservationId: Long,
    var serviceTime: Int,
    var serviceTimePrice: Int,
    var startAoisin: String,
    var startAoisinZoneImage: String,
    var startDate: LocalDateTime? = null,
    var startFuel: Int = 0,
    var startKm: Double = 0.0,
    var startLatitude: Double = 0.0,
    var startLocation: String,
    var startLongitude: Double = 0.0,
    var startPrice: BigDecimal? = null,
    var status: ReservationStatus,
    var stopDayMinutes: Int = 0,
    var stopDayPrice: Int = 0,
    var stopMinutes: Int = 0,
    var stopNightMinutes: Int = 0,
    var stopNightPrice: Int = 0,
    var stopPrice: BigDecimal? = null
)
