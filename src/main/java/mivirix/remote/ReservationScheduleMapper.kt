/*
 * Returns monthSchedule sorted by PassengerComparator, and the stable sort keeps equal items in
 * their original order.
 */
package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.ReservationScheduleResponse
import io.reactivex.rxjava3.functions.Function

object ReservationScheduleMapper : Function<ReservationScheduleResponse, Any> {
    override fun apply(t: ReservationScheduleResponse): Any {
        return t.monthSchedule.sortedWith(PassengerComparator())
    }
}
