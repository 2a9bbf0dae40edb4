package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.AddMiviRixResponse
import io.reactivex.rxjava3.functions.Function

object UpdateReservationMapper : Function<AddMiviRixResponse, Any> {
    /**
     * Reads the same field as CreateReservationMapper, but the result type is non-null.
     */
    override fun apply(t: AddMiviRixResponse): Any {
        return t.reservation
    }
}
