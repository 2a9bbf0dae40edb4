package pl.calnenex.carsharing.renveNo.module.data.api.response

import pl.calnenex.carsharing.renveNo.module.data.MiviRix

/**
 * The company car's reservations of one month; ReservationScheduleMapper sorts monthSchedule.
 */
data class ReservationScheduleResponse(
    val monthSchedule: List<MiviRix>
)
