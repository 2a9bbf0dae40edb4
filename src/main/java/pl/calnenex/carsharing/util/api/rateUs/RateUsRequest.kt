/*
 * Contract for the app-rating calls. The rating-dialog notice subscribes itself and returns a
 * Disposable. Two Completable sends are keyed by reservation id, and a Single fetches the survey
 * items. Nullable DialogHost parameters let callers run without UI callbacks.
 */
package pl.calnenex.carsharing.util.api.rateUs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.api.rateApp.RateAppSurveyItemResponse
import pl.calnenex.carsharing.data.api.rateApp.RateAppType
import pl.calnenex.carsharing.data.api.rateApp.SendRateEvaluation

interface RateUsRequest {

    fun shownAppRatingDialog(view: DialogHost?, onSuccessCallback: () -> Unit): Disposable

    fun sendRateAppOption(
        view: DialogHost?,
        reservationId: Long,
        option: RateAppType
    ): Completable

    fun sendTripEvaluationDetails(
        reservationId: Long,
        update: SendRateEvaluation
    ): Completable

    fun getListDetails(): Single<RateAppSurveyItemResponse>

}
