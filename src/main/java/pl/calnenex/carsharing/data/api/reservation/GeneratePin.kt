/*
 * Bundles a PIN string with a registration number and odometer string.
 */
package pl.calnenex.carsharing.data.api.reservation

class GeneratePin(
        val pin: String,
        val regNumber: String,
        val odometer: String
)
