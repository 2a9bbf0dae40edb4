package mivirix.remote

import pl.calnenex.carsharing.renveNo.module.data.LatLng
import za.p_2
import za.q_2
import za.t_2

/**
 * Each call builds its URL from a string resource, so the arguments here must line up with that
 * resource's placeholders.
 */
interface MiviRixRepository {
    fun removePassenger(
        reservationId: Long,
        companyAddressId: Long
    ): q_2<*>

    fun updateReservation(
        reservationId: Long,
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): q_2<*>

    fun createReservation(
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): q_2<*>

    fun cancelReservation(reservationId: Long): q_2<*>
    fun joinReservation(reservationId: Long): q_2<*>
    fun getCompanyAddress(): p_2<*>
    fun resignFromReservation(reservationId: Long): q_2<*>
    /**
     * The only call that returns t_2, the bare result of the call, rather than a q_2 wrapper.
     */
    fun getSearchResults(
        address: String,
        latitude: Double,
        longitude: Double
    ): t_2<*>

    /**
     * Start comes before end; swapping them asks for the reverse route.
     */
    fun getRoute(
        startPosition: LatLng,
        endPosition: LatLng
    ): q_2<*>
}
