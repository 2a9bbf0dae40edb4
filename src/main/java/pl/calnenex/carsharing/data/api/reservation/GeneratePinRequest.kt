/*
 * Wraps a single lastSevenDigits string as the PIN generation request.
 */
package pl.calnenex.carsharing.data.api.reservation

class GeneratePinRequest(val lastSevenDigits: String)
