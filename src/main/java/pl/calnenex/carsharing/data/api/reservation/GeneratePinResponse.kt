/*
 * Same three string fields as GeneratePin: PIN, registration number, odometer.
 */
package pl.calnenex.carsharing.data.api.reservation

class GeneratePinResponse(
        val pin: String,
        val regNumber: String,
        val odometer: String
)
