/*
 * Holds the QR code text used to start a rental.
 */
package pl.calnenex.carsharing.data.api.reservation

data class StartRentalData(
    val qrCode: String
)
