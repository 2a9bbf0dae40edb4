/*
 * Renders a loaded radar summary. The reservation button gets either the offer label or the off
 * state, the fields get the summary values, the busy look is cleared and the load is logged.
 */
package app.listeners

import pl.calnenex.carsharing.data.common.radar.RadarSummary
import pl.express.traficar.R

class SummaryCallback(val presenter: RadarPresenterImpl) : (RadarSummary) -> Unit {
    override fun invoke(summary: RadarSummary) {
        // For example, with a display name the label is radar_active_offer formatted with that
        // name; otherwise the empty_string resource is used.
        if (summary.isAutomaticReservation) {
            presenter.view?.let {
                val displayName = summary.displayName
                val resProvider = presenter.resProvider
                // Falls back to an empty label when there is no offer name
                val message = displayName?.let { name ->
                    resProvider.getFormattedString(R.string.radar_active_offer, name)
                } ?: resProvider.getString(R.string.empty_string)
                it.showMessage(message)
            }
        } else {
            presenter.view?.showReservationOff()
        }
        // This runs for every summary even when no view is bound; each view call is then skipped,
        // but the analytics event is still logged.
        presenter.view?.showDialog(
            summary.range,
            summary.time,
            summary.date,
            summary.modelName,
            summary.imageUrl
        )
        presenter.view?.onRetry()
        presenter.analyticsManager.logRadarSummaryLoaded()
    }
}
