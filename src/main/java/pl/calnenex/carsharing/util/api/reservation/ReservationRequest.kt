package pl.calnenex.carsharing.util.api.reservation

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import bf.g0_2
import ma.a_2
import ma.p_2
import na.b_2
import app.maintenance.DialogHost

/**
 * Reservation calls for the app; most return p_2 for the caller to compose,
 * getRateReservationSummary instead reports through its view and callback.
 */
interface ReservationRequest {

    /**
     * Pages through reservation history; the implementation fixes the page size, so callers choose
     * only the offset.
     */
    fun getReservation(offset: Int): p_2<ReservationHistoryResponse>

    fun getReservationSummary(): p_2<ReservationHistoryResponse>

    fun getRateReservationSummary(view: DialogHost?, onSuccess: (ReservationSummaryResponse) -> Unit): b_2

    fun loadSingleReservation(reservationId: String): p_2<ReservationResponse>

    fun postNotificationAlert(reservationId: Long): a_2

    fun deleteNotificationAlert(reservationId: Long): a_2

    fun getNotificationAlert(reservationId: Long): p_2<LostItemsNotificationAlertStatus>

    fun getLostItemsLocation(reservationId: Long): p_2<LostItemsResponse>

    fun getServiceHistory(): p_2<ServiceHistoryResponse>

    /**
     * Unlike the other reservation ids here, this one is nullable and is forwarded as given to the
     * gpx path.
     */
    fun getRoute(reservationId: Long?): p_2<g0_2>
}
