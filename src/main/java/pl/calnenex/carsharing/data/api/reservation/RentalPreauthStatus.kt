/*
 * Outcome of a rental preauthorization: succeeded, still in progress, or failed.
 */
package pl.calnenex.carsharing.data.api.reservation

enum class RentalPreauthStatus {
    SUCCESS,
    IN_PROGRESS,
    FAILED,
}
