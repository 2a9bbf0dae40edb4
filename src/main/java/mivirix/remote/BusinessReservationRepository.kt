/*
 * Declares the remote operations on business reservations, passengers and company addresses, plus
 * route lookup and address search. Every result is a star-projected Single, so callers must cast
 * what they receive.
 */
package mivirix.remote

import pl.calnenex.carsharing.data.common.maps.LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

interface BusinessReservationRepository {
    fun removePassenger(
        reservationId: Long,
        companyAddressId: Long
    ): SingleObserveOn<*>

    /**
     * Takes the same fields as createReservation, plus the id of the reservation being changed.
     */
    fun updateReservation(
        reservationId: Long,
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): SingleObserveOn<*>

    fun createReservation(
        endAddress: String,
        latitude: Double,
        longitude: Double,
        startDate: String,
        endDate: String
    ): SingleObserveOn<*>

    fun cancelReservation(reservationId: Long): SingleObserveOn<*>
    fun joinReservation(reservationId: Long): SingleObserveOn<*>
    fun getCompanyAddress(): Single<*>
    fun resignFromReservation(reservationId: Long): SingleObserveOn<*>
    /**
     * The only call that returns Single, the bare result of the call, rather than a SingleObserveOn wrapper.
     */
    fun getSearchResults(
        address: String,
        latitude: Double,
        longitude: Double
    ): Single<*>

    /**
     * Takes LatLng points rather than separate doubles, and its implementation decodes the route
     * into points.
     */
    fun getRoute(
        startPosition: LatLng,
        endPosition: LatLng
    ): SingleObserveOn<*>
}
