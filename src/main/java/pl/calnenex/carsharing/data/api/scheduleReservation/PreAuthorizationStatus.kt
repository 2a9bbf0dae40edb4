/*
 * Two-valued result of a pre-authorization: success or error.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

enum class PreAuthorizationStatus {
    SUCCESS, ERROR
}
