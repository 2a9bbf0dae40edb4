/*
 * Lists the three states a car operation can report: succeeded, still in progress, or failed.
 */
package pl.calnenex.carsharing.data.common

enum class CarOperationStatus{
    SUCCESSFUL,
    IN_PROGRESS,
    FAILED
}
