/*
 * Implements ReservationRequest by forwarding each call to the Retrofit ReservationService and
 * adding threading. Most methods subscribe on Schedulers.io() and leave the observe thread to the
 * caller. getReservation, getServiceHistory and getRoute add no scheduler at all, so the caller
 * chooses both threads. getRateReservationSummary alone subscribes itself: it delivers on the
 * Android main thread and brackets the request with view callbacks.
 */
package pl.calnenex.carsharing.util.api.reservation

import pl.calnenex.carsharing.data.api.reservation.LostItemsNotificationAlertStatus
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationHistoryResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationResponse
import pl.calnenex.carsharing.data.api.reservation.ReservationSummaryResponse
import pl.calnenex.carsharing.data.main.ServiceHistoryResponse
import app.errormap.subscribeWithFailure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Stateless wrapper; the only field is the Retrofit service it forwards to.
 */
class ReservationRequestImpl(
    private val service: ReservationService
) : ReservationRequest {

    /**
     * Page size is fixed at 10, so offset 20 asks for the third page of history.
     */
    override fun getReservation(offset: Int): Single<ReservationHistoryResponse> =
        service.getReservation(limit = 10, offset = offset)

    /**
     * Unlike getReservation, this one already subscribes on Schedulers.io().
     */
    override fun getReservationSummary(): Single<ReservationHistoryResponse> =
        service.getReservation(limit = 0, offset = 0)
            .subscribeOn(Schedulers.io())

    // Observes on AndroidSchedulers.mainThread(), notifies the view on subscribe and again once the request has terminated
    override fun getRateReservationSummary(view: DialogHost?, onSuccess: (ReservationSummaryResponse) -> Unit): Disposable =
        SingleDoAfterTerminate(
            SingleDoOnSubscribe(SingleObserveOn(service.getReservationSummary().subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())) {
                // Fires on the thread that subscribes, before the io request is scheduled.
                view?.showRetry()
            }
        ) {
            // Runs after onSuccess or the failure handling has run on the main thread, so
            // onSuccess still sees the view before finishFlow. It does not run if the Disposable
            // is disposed first.
            view?.finishFlow()
        }
            .subscribeWithFailure(view = view, onSuccess = onSuccess)

    /**
     * Takes a String id, unlike the Long ids the lost-items calls take.
     */
    override fun loadSingleReservation(reservationId: String): Single<ReservationResponse> {
        return service.getReservation(reservationId)
            .subscribeOn(Schedulers.io())
    }

    override fun getServiceHistory(): Single<ServiceHistoryResponse> {
        return service.getServiceHistory()
    }

    /**
     * The consumer owns the unparsed body and must read or close it, as OkHttp requires.
     */
    override fun getRoute(reservationId: Long?): Single<ResponseBody> {
        return service.getGpx(reservationId)
    }

    /**
     * The three alert calls and the location call all subscribe on Schedulers.io(). The alert
     * calls share one service path and differ only by HTTP method.
     */
    override fun postNotificationAlert(reservationId: Long): Completable {
        return service.postNotificationAlert(reservationId).subscribeOn(Schedulers.io())
    }

    override fun deleteNotificationAlert(reservationId: Long): Completable {
        return service.deleteNotificationAlert(reservationId).subscribeOn(Schedulers.io())
    }

    override fun getNotificationAlert(reservationId: Long): Single<LostItemsNotificationAlertStatus> =
        service.getNotificationAlert(reservationId).subscribeOn(Schedulers.io())

    override fun getLostItemsLocation(reservationId: Long): Single<LostItemsResponse> =
        service.getLostItemsLocation(reservationId).subscribeOn(Schedulers.io())
}
