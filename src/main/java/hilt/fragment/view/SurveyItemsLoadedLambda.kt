/*
 * Wraps each loaded detailed evaluation in a RateAppSurveyOption and appends them to the
 * presenter's options without clearing earlier entries. It then shows the list.
 */
package hilt.fragment.view

import pl.calnenex.carsharing.data.api.rateApp.RateAppSurveyItemResponse
import pl.calnenex.carsharing.data.common.RateAppSurveyOption

class SurveyItemsLoadedLambda(private val presenter: RateAppSurveyPresenter) : (RateAppSurveyItemResponse) -> Unit {
    override fun invoke(response: RateAppSurveyItemResponse) {
        presenter.apply {
            options.addAll(response.detailedEvaluationList.map { RateAppSurveyOption(it) })
            view?.showOptions(options)
        }
    }
}
