package pro.summary

import app.maintenance.LegacyBasePresenter

/**
 * Each ID stays 0 unless initView finds a matching branch.
 */
class HistorySummaryPresenter() : LegacyBasePresenter<SummaryView, Any>(), SummaryPresenter {
    var headerRes: kotlin.Int = 0
    var descriptionRes: kotlin.Int = 0
    var endingRes: kotlin.Int = 0
    var iconRes: kotlin.Int = 0
    var ratingIconRes: kotlin.Int = 0

    /**
     * Shows the summary the fragment's arguments chose; runs each time the screen starts.
     */
    fun start() {
        view?.showSummary(headerRes, descriptionRes, endingRes, iconRes, ratingIconRes)
    }
}
