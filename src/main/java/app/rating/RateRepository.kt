/*
 * Declares the rating and survey calls. Each starts a request, reports through the given host and
 * callbacks, and returns a Disposable the caller can keep to cancel it.
 */
package app.rating

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import hilt.fragment.view.SurveyActionLambda
import hilt.fragment.view.SurveyErrorLambda
import hilt.fragment.view.SurveyItemsLoadedLambda
import java.util.ArrayList
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import io.reactivex.rxjava3.disposables.Disposable

interface RateRepository {

    /**
     * Listeners may be null, and each call returns an Disposable built from the request.
     */
    fun sendRateOption(
        listener: DialogHost?,
        tripId: Long,
        option: RateAppType,
        onSuccess: () -> Unit
    ): Disposable

    /**
     * Sends RateAppType.EMPTY for the trip, without the one-second delay that sendRateOption
     * applies.
     */
    fun sendEmptyRateOption(
        listener: DialogHost?,
        tripId: Long,
        onSuccess: () -> Unit
    ): Disposable

    /**
     * Non-String entries of the list are dropped before sending.
     */
    fun sendTripEvaluation(
        detailedEvaluationList: ArrayList<*>,
        tripId: Long,
        listener: LoadingDialogHost?,
        onSuccessCallback: SurveyActionLambda,
        onError: SurveyErrorLambda
    ): Disposable

    fun loadZones(
        dialogHost: LoadingDialogHost?,
        onSuccessCallback: SurveyItemsLoadedLambda
    ): Disposable
}
