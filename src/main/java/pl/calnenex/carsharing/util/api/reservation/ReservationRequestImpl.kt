package pl.calnenex.carsharing.util.api.reservation

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import errormap.subscribeWithFailure
import app.maintenance.DialogHost
import bf.g0_2
import ma.a_2
import ma.p_2
import na.b_2
import za.e_2
import za.h_2
import za.q_2

/**
 * Each override forwards to one ReservationService call, keeping the argument as given except for
 * the fixed limit and offset of the history calls.
 */
class ReservationRequestImpl(
    private val service: ReservationService
) : ReservationRequest {

    /**
     * Page size is fixed at 10: offset 20 sends limit 10, offset 20.
     */
    override fun getReservation(offset: Int): p_2<ReservationHistoryResponse> =
        service.getReservation(limit = 10, offset = offset)

    /**
     * Reuses the history endpoint with limit 0 and offset 0 rather than the trip/summary endpoint,
     * which only getRateReservationSummary calls.
     */
    override fun getReservationSummary(): p_2<ReservationHistoryResponse> =
        service.getReservation(limit = 0, offset = 0)
            .k(kb.a_2.c)

    // Observes on la.a_2.a(), notifies the view on subscribe and again once the request has terminated
    override fun getRateReservationSummary(view: DialogHost?, onSuccess: (ReservationSummaryResponse) -> Unit): b_2 =
        e_2(
            h_2(q_2(service.getReservationSummary().k(kb.a_2.c), la.a_2.a())) {
                view?.showRetry()
            }
        ) {
            view?.finishFlow()
        }
            .subscribeWithFailure(view = view, onSuccess = onSuccess)

    /**
     * A String argument selects the single-reservation overload of service.getReservation; the Int
     * limit/offset overload serves the history list.
     */
    override fun loadSingleReservation(reservationId: String): p_2<ReservationResponse> {
        return service.getReservation(reservationId)
            .k(kb.a_2.c)
    }

    override fun getServiceHistory(): p_2<ServiceHistoryResponse> {
        return service.getServiceHistory()
    }

    override fun getRoute(reservationId: Long?): p_2<g0_2> {
        return service.getGpx(reservationId)
    }

    override fun postNotificationAlert(reservationId: Long): a_2 {
        return service.postNotificationAlert(reservationId).j(kb.a_2.c)
    }

    override fun deleteNotificationAlert(reservationId: Long): a_2 {
        return service.deleteNotificationAlert(reservationId).j(kb.a_2.c)
    }

    override fun getNotificationAlert(reservationId: Long): p_2<LostItemsNotificationAlertStatus> =
        service.getNotificationAlert(reservationId).k(kb.a_2.c)

    override fun getLostItemsLocation(reservationId: Long): p_2<LostItemsResponse> =
        service.getLostItemsLocation(reservationId).k(kb.a_2.c)
}
