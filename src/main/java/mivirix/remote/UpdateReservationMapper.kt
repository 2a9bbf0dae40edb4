/*
 * Reduces an update response to its reservation, the same reduction CreateReservationMapper
 * applies to this response type.
 */
package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.AddBusinessReservationResponse
import io.reactivex.rxjava3.functions.Function

object UpdateReservationMapper : Function<AddBusinessReservationResponse, Any> {
    override fun apply(t: AddBusinessReservationResponse): Any {
        return t.reservation
    }
}
