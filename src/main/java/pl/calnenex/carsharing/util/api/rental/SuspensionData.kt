/*
 * Response body of suspensionScooterRental, holding one non-null SuspensionStatus.
 */
package pl.calnenex.carsharing.util.api.rental

data class SuspensionData(val status: SuspensionStatus)
