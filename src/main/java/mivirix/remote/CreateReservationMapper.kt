package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.AddMiviRixResponse

object CreateReservationMapper : pa.d_2<AddMiviRixResponse, Any?> {
    /**
     * Keeps only the reservation from the response; the result may be null.
     */
    override fun apply(t: AddMiviRixResponse): Any? {
        return t.reservation
    }
}
