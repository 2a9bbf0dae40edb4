package app.rating

import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import hilt.fragment.view.SurveyActionLambda
import hilt.fragment.view.SurveyErrorLambda
import hilt.fragment.view.SurveyItemsLoadedLambda
import java.util.ArrayList
import pl.calnenex.carsharing.data.api.rateApp.RateAppType

interface RateRepository {

    /**
     * Listeners may be null, and each call returns an na.b_2 built from the request.
     */
    fun sendRateOption(
        listener: DialogHost?,
        tripId: Long,
        option: RateAppType,
        onSuccess: () -> Unit
    ): na.b_2

    /**
     * Same as sendRateOption but always sends RateAppType.EMPTY.
     */
    fun sendEmptyRateOption(
        listener: DialogHost?,
        tripId: Long,
        onSuccess: () -> Unit
    ): na.b_2

    fun sendTripEvaluation(
        detailedEvaluationList: ArrayList<*>,
        tripId: Long,
        listener: LoadingDialogHost?,
        onSuccessCallback: SurveyActionLambda,
        onError: SurveyErrorLambda
    ): na.b_2

    /**
     * Delivers the loaded items through onSuccessCallback.
     */
    fun loadZones(
        dialogHost: LoadingDialogHost?,
        onSuccessCallback: SurveyItemsLoadedLambda
    ): ta.g_2
}
