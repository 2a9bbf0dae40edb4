/*
 * Implements the rating calls on top of RateUsRequestImpl. Each request is wrapped in RxJava
 * operator objects built directly, and the chain is then passed to completeWithFailure or
 * subscribeWithFailureDefaults, which return the Disposable. The rate-option calls deliver on the
 * main thread. The evaluation call notifies the loading host on subscribe and after termination,
 * and loadZones wraps a Single the same way.
 */
package app.rating

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import hilt.fragment.view.SurveyActionLambda
import hilt.fragment.view.SurveyErrorLambda
import hilt.fragment.view.SurveyItemsLoadedLambda
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.data.api.rateApp.SendRateEvaluation
import pl.calnenex.carsharing.util.api.rateUs.RateUsRequestImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableDelay
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

class RateRepositoryImpl(val rateUsRequest: RateUsRequestImpl) :
    RateRepository {

    override fun sendRateOption(
        listener: DialogHost?,
        tripId: Long,
        option: RateAppType,
        onSuccess: () -> Unit
    ): Disposable {
        val request = rateUsRequest.sendRateAppOption(listener, tripId, option)
        // Delay by one second on the computation scheduler, then observe on the main thread
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // With delayError false, only completion waits the second; an error from the request is
        // passed on at once.
        val delayed = CompletableDelay(request, 1L, unit, scheduler, false)
        val mainThread = AndroidSchedulers.mainThread()
        return CompletableObserveOn(delayed, mainThread)
            .completeWithFailure(listener, onSuccess)
    }

    override fun sendEmptyRateOption(
        listener: DialogHost?,
        tripId: Long,
        onSuccess: () -> Unit
    ): Disposable {
        val request = rateUsRequest.sendRateAppOption(listener, tripId, RateAppType.EMPTY)
        val mainThread = AndroidSchedulers.mainThread()
        // There is no delay here, so completion reaches the main thread as soon as the request
        // finishes.
        return CompletableObserveOn(request, mainThread)
            .completeWithFailure(listener, onSuccess)
    }

    override fun sendTripEvaluation(
        detailedEvaluationList: ArrayList<*>,
        tripId: Long,
        listener: LoadingDialogHost?,
        onSuccessCallback: SurveyActionLambda,
        onError: SurveyErrorLambda
    ): Disposable {
        // Keeps only String elements: ["a", 3, "b"] sends ["a", "b"].
        val sendRateEvaluation = SendRateEvaluation(detailedEvaluationList.filterIsInstance<String>())
        val request = rateUsRequest.sendTripEvaluationDetails(tripId, sendRateEvaluation)
        // Calls showRetry on the host when the chain is subscribed.
        val onSubscribe = CompletionConsumer<Any>(listener)
        val emptyConsumer = Functions.emptyConsumer<Throwable>()
        val emptyAction = Functions.EMPTY_ACTION
        // Only the subscribe hook is active; the other five are no-ops. EvaluationTerminateAction
        // runs after success or error, and onSuccessCallback is wrapped so completeWithFailure
        // receives a plain function.
        return CompletablePeek(request, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction, emptyAction)
            .doAfterTerminate(EvaluationTerminateAction(listener))
            .completeWithFailure(listener, { onSuccessCallback() }, onError)
    }

    override fun loadZones(
        dialogHost: LoadingDialogHost?,
        onSuccessCallback: SurveyItemsLoadedLambda
    ): Disposable {
        val listDetails = rateUsRequest.getListDetails()
        // ZoneUpdateConsumer with role 0 casts the subscription to Disposable and calls showRetry
        // on the host.
        val subscribed = SingleDoOnSubscribe(listDetails, ZoneUpdateConsumer(dialogHost, 0))
        // LocationUtils runs after the success or error has been passed downstream.
        return SingleDoAfterTerminate(subscribed, LocationUtils(dialogHost))
            .subscribeWithFailureDefaults(dialogHost, onSuccessCallback)
    }
}
