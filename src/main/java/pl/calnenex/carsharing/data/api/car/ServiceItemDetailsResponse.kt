/*
 * Pairs a service action kind with its discount amount.
 */
package pl.calnenex.carsharing.data.api.car

data class ServiceItemDetailsResponse(val action: ServiceItemResponse, val discountAmount: Double)
