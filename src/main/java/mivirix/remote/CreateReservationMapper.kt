/*
 * Reduces a create-reservation response to its reservation field, so createReservation subscribers
 * receive that object instead of the whole response.
 */
package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.AddBusinessReservationResponse
import io.reactivex.rxjava3.functions.Function

object CreateReservationMapper : Function<AddBusinessReservationResponse, Any> {
    /**
     * Keeps only the reservation from the response.
     */
    override fun apply(t: AddBusinessReservationResponse): Any {
        return t.reservation
    }
}
