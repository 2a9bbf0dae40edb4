package pl.calnenex.carsharing.util.api.reservation

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import bf.g0_2
import iq.b_2
import iq.f_2
import iq.o_2
import iq.s_2
import iq.t_2
import ma.a_2
import ma.p_2

/**
 * Paths and parameter names must match the server. Both getReservation overloads share a name, so
 * the parameter types alone decide which URL a call reaches.
 */
interface ReservationService {
    @f_2("/eaw-api-composer/eaw-api-composer-reservation")
    fun getReservation(
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int
    ): p_2<ReservationHistoryResponse>

    @f_2("eaw-rest-api/reservation/{reservationId}")
    fun getReservation(
        @s_2("reservationId") reservationId: String
    ): p_2<ReservationResponse>

    @f_2("eaw-rest-api/reservation/trip/summary")
    fun getReservationSummary(): p_2<ReservationSummaryResponse>

    @f_2("/eaw-api-fetcher/service-job/history")
    fun getServiceHistory(): p_2<ServiceHistoryResponse>

    @f_2("/eaw-rest-api/reservation/{reservationId}/gpx")
    fun getGpx(
        @s_2("reservationId") reservationId: Long?
    ): p_2<g0_2>

    /**
     * Post, delete and get of the alert share this one path and differ only by their annotation.
     */
    @o_2("/eaw-rest-api/reservation/{reservationId}/lost-items/alert")
    fun postNotificationAlert(
        @s_2("reservationId") reservationId: Long
    ): a_2

    @b_2("/eaw-rest-api/reservation/{reservationId}/lost-items/alert")
    fun deleteNotificationAlert(
        @s_2("reservationId") reservationId: Long
    ): a_2

    @f_2("/eaw-rest-api/reservation/{reservationId}/lost-items/alert")
    fun getNotificationAlert(
        @s_2("reservationId") reservationId: Long
    ): p_2<LostItemsNotificationAlertStatus>

    /**
     * Despite the lost-items name, this reads the reservation's vehicle/location path.
     */
    @f_2("/eaw-rest-api/reservation/{reservationId}/vehicle/location")
    fun getLostItemsLocation(
        @s_2("reservationId") reservationId: Long
    ): p_2<LostItemsResponse>
}
