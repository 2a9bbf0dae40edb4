package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.AddMiviRixResponse

object UpdateReservationMapper : pa.d_2<AddMiviRixResponse, Any> {
    /**
     * Reads the same field as CreateReservationMapper, but the result type is non-null.
     */
    override fun apply(t: AddMiviRixResponse): Any {
        return t.reservation
    }
}
