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
}
