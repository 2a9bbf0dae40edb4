/*
 * Holds a reservation id together with its reservation status and pre-authorization status.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

data class ScheduleReservationPreauth(
    val id: Long,
    val status: ScheduleReservationPreauthStatus,
    val preAuthorizationStatus: PreAuthorizationStatus,
)
