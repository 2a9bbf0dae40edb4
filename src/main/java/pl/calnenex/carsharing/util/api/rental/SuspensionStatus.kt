/*
 * Three states a suspension query can report, including FAILED.
 */
package pl.calnenex.carsharing.util.api.rental

enum class SuspensionStatus {
    SUSPENDED,
    NOT_SUSPENDED,
    FAILED
}
