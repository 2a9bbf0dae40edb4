/*
 * Wraps each RateUsService call so the request runs on the RxJava io scheduler and results arrive
 * on the Android main thread. Both methods that take a DialogHost call showRetry on subscription
 * and finishFlow after success or error. doAfterTerminate does not run when the subscription is
 * disposed, so finishFlow is skipped in that case.
 */
package pl.calnenex.carsharing.util.api.rateUs

import app.errormap.completeWithFailure
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.rateApp.RateAppOptionRequest
import pl.calnenex.carsharing.data.api.rateApp.RateAppSurveyItemResponse
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.data.api.rateApp.SendRateEvaluation

class RateUsRequestImpl(
    private val service: RateUsService
) : RateUsRequest {

    override fun getListDetails(): Single<RateAppSurveyItemResponse> = service.getDetailedEvaluation()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other methods, this one subscribes itself through completeWithFailure with the
     * view and callback. It hands back only the Disposable, so callers can cancel it but not
     * compose it.
     */
    override fun shownAppRatingDialog(view: DialogHost?, onSuccessCallback: () -> Unit): Disposable =
        service.shownAppRatingDialog()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showRetry() }
            .doAfterTerminate { view?.finishFlow() }
            .completeWithFailure(view, onSuccessCallback)

    /**
     * The Completable is cold: nothing is posted until the caller subscribes, and each
     * subscription posts again.
     */
    override fun sendRateAppOption(
        view: DialogHost?,
        reservationId: Long,
        option: RateAppType
    ): Completable = service
        .sendRateAppOption(reservationId, RateAppOptionRequest(option))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }

    override fun sendTripEvaluationDetails(
        reservationId: Long,
        update: SendRateEvaluation
    ): Completable = service
            .sendTripEvaluationDetails(reservationId, update)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
