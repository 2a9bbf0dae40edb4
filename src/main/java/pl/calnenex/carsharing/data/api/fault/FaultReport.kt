/*
 * Pairs a QR code string with a list of fault reports.
 */
package pl.calnenex.carsharing.data.api.fault

data class FaultReport(val qrCode: String, val faults: List<Report>)
