package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.api.response.AddMiviRixResponse
import io.reactivex.rxjava3.functions.Function

object CreateReservationMapper : Function<AddMiviRixResponse, Any> {
    /**
     * Keeps only the reservation from the response.
     */
    override fun apply(t: AddMiviRixResponse): Any {
        return t.reservation
    }
}
