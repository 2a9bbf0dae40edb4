package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.ReservationScheduleResponse

object ReservationScheduleMapper : pa.d_2<ReservationScheduleResponse, Any> {
    override fun apply(t: ReservationScheduleResponse): Any {
        // sortedWith is stable, so entries with the same isPassenger flag keep their response
        // order.
        return t.monthSchedule.sortedWith(PassengerComparator())
    }
}
