/*
 * Dispatches a click by type. Type 0 builds a GradeData from the history details reservation's
 * rating and shows it. Type 1 resets the main flow from the pricing details sheet. Any other value
 * logs ending all sessions and opens the devices popup. The target must be the fragment class that
 * its type expects, or the cast throws.
 */
package app.history

import android.view.View
import app.format.AppFormatter
import app.maintenance.BaseScreenFragment
import devicesettings.DevicesFragment
import pricing.details.PricingDetailsSheet
import pricing.details.PricingPresenter
import pl.calnenex.carsharing.data.api.talsaLor.GradeData
import pl.calnenex.carsharing.ui.main.MainAction

class RatingClickListener(val target: BaseScreenFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as HistoryDetailsFragment
                val presenter = fragment.mPresenter

                val reservation = presenter.reservation
                val rating = reservation?.reservationRating

                val ratingColor = AppFormatter.ratingColor(rating?.rating, presenter.resourceProvider)
                // Missing ratings fall back to 0.0 for the numeric fields and to empty strings for
                // the tips, so GradeData is still built when no reservation is loaded.
                val kilometers = AppFormatter.formatKilometers(reservation?.km ?: 0.0)
                val doubleRating = rating?.rating ?: 0.0
                val ratingDisplay = AppFormatter.formatRating(rating?.rating)
                val tip = rating?.tip ?: ""
                val subTip = rating?.subTip ?: ""

                val startDouble = presenter.ecoRatingStart?.rating ?: 0.0
                val endDouble = presenter.ecoRatingEnd?.rating ?: 0.0

                val data = GradeData(ratingColor, kilometers, doubleRating, ratingDisplay, tip, subTip, startDouble, endDouble)
                presenter.view?.showGrade(data)
            }
            1 -> {
                val fragment = target as PricingDetailsSheet
                val presenter = fragment.mPresenter as PricingPresenter
                presenter.view?.postEvent(MainAction.Reset)
            }
            else -> {
                val fragment = target as DevicesFragment
                val presenter = fragment.presenter
                // The log entry is written before the popup is requested, even when no router is
                // set.
                presenter.analyticsSecurityManager.logEndAllSessions()
                presenter.router?.showDevicesPopup()
            }
        }
    }
}
