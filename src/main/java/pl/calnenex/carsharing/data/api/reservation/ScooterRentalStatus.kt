/*
 * States of a scooter rental: still in progress, failed or succeeded.
 */
package pl.calnenex.carsharing.data.api.reservation

enum class ScooterRentalStatus {
    IN_PROGRESS,
    FAILED,
    SUCCESS
}
