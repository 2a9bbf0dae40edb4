/*
 * Declares the reservation operations the app's screens use: paged reservation history and its
 * summary, one reservation by id, service history, a trip route, and lost-items alert and
 * vehicle-location lookups. Every method except getRateReservationSummary hands back an Rx Single
 * or Completable. getRateReservationSummary returns a Disposable, so the request has already been
 * subscribed and the caller keeps that handle to cancel it.
 */
package pl.calnenex.carsharing.util.api.reservation

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import app.maintenance.DialogHost

/**
 * Reservation calls for the app; most return Single for the caller to compose,
 * getRateReservationSummary instead reports through its view and callback.
 */
interface ReservationRequest {

    /**
     * offset is the number of history items to skip; the shown implementation asks for pages of
     * 10, so the next page starts at offset plus 10.
     */
    fun getReservation(offset: Int): Single<ReservationHistoryResponse>

    fun getReservationSummary(): Single<ReservationHistoryResponse>

    /**
     * A null view skips the view callbacks, and onSuccess still receives the summary.
     */
    fun getRateReservationSummary(view: DialogHost?, onSuccess: (ReservationSummaryResponse) -> Unit): Disposable

    fun loadSingleReservation(reservationId: String): Single<ReservationResponse>

    fun postNotificationAlert(reservationId: Long): Completable

    fun deleteNotificationAlert(reservationId: Long): Completable

    fun getNotificationAlert(reservationId: Long): Single<LostItemsNotificationAlertStatus>

    fun getLostItemsLocation(reservationId: Long): Single<LostItemsResponse>

    fun getServiceHistory(): Single<ServiceHistoryResponse>

    /**
     * reservationId is nullable here and is passed unchanged into the route path.
     */
    fun getRoute(reservationId: Long?): Single<ResponseBody>
}
