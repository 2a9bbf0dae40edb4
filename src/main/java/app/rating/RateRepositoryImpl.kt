package app.rating

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.rx.completeWithFailure
import app.rx.subscribeWithFailureDefaults
import hilt.fragment.view.SurveyActionLambda
import hilt.fragment.view.SurveyErrorLambda
import hilt.fragment.view.SurveyItemsLoadedLambda
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.data.api.rateApp.SendRateEvaluation
import pl.calnenex.carsharing.util.api.rateUs.RateUsRequestImpl

/**
 * Wraps RateUsRequestImpl calls and hands results back on the main thread.
 */
class RateRepositoryImpl(val rateUsRequest: RateUsRequestImpl) :
    RateRepository {

    override fun sendRateOption(
        listener: DialogHost?,
        tripId: Long,
        option: RateAppType,
        onSuccess: () -> Unit
    ): na.b_2 {
        val request = rateUsRequest.sendRateAppOption(listener, tripId, option)
        // Delay by one second on the computation scheduler, then observe on the main thread
        val unit = TimeUnit.SECONDS
        val scheduler = kb.a_2.b
        // Null unit or scheduler fails here with the named message.
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Holds the request for one second before it completes.
        val delayed = ua.c_2(request, 1L, unit, scheduler)
        val mainThread = la.a_2.a()
        // Observes on the main thread so onSuccess and the listener can touch views.
        return ua.i_2(delayed, mainThread)
            .completeWithFailure(listener, onSuccess)
    }

    override fun sendEmptyRateOption(
        listener: DialogHost?,
        tripId: Long,
        onSuccess: () -> Unit
    ): na.b_2 {
        // Sent without the one-second delay used by sendRateOption.
        val request = rateUsRequest.sendRateAppOption(listener, tripId, RateAppType.EMPTY)
        val mainThread = la.a_2.a()
        return ua.i_2(request, mainThread)
            .completeWithFailure(listener, onSuccess)
    }

    override fun sendTripEvaluation(
        detailedEvaluationList: ArrayList<*>,
        tripId: Long,
        listener: LoadingDialogHost?,
        onSuccessCallback: SurveyActionLambda,
        onError: SurveyErrorLambda
    ): na.b_2 {
        val sendRateEvaluation = SendRateEvaluation(detailedEvaluationList)
        val request = rateUsRequest.sendTripEvaluationDetails(tripId, sendRateEvaluation)
        val onSubscribe = CompletionConsumer<Any>(listener)
        val emptyConsumer = ra.a_2.d
        val emptyAction = ra.a_2.c
        // CompletionConsumer receives the listener; EvaluationTerminateAction gets the same
        // listener.
        return ua.j_2(request, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
            .d(EvaluationTerminateAction(listener))
            .completeWithFailure(listener, onSuccessCallback, onError)
    }

    override fun loadZones(
        dialogHost: LoadingDialogHost?,
        onSuccessCallback: SurveyItemsLoadedLambda
    ): ta.g_2 {
        val listDetails = rateUsRequest.getListDetails()
        // Index 0 makes ZoneUpdateConsumer show retry on the dialog host.
        val subscribed = za.h_2(listDetails, ZoneUpdateConsumer(dialogHost, 0))
        return za.e_2(subscribed, LocationUtils(dialogHost))
            .subscribeWithFailureDefaults(dialogHost, onSuccessCallback)
    }
}
