/*
 * Wraps a single non-null QR code string; equality compares that string.
 */
package pl.calnenex.carsharing.data.api.reservation

data class QrCode(
    val qrCode: String,
)
