/*
 * Holds the price for delivering a vehicle and the price for cancelling that delivery.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

data class RelocationPricing(val cancelVehicleDeliveryPrice: Double, val vehicleDeliveryPrice: Double)
