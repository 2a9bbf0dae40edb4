/*
 * Handles the continue button on the pricing screen by tracking the chosen package type when the
 * reservation summary has one, then posting an availability view state.
 */
package app.reservation.pricing

import android.view.View
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState

class ContinueClickListener(val presenter: ReservationPricingFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val pricingPresenter = presenter.mPresenter as ReservationPricingPresenter
        val summary = pricingPresenter.scheduleReservationLogic.getReservationSummary()
        val packageType = summary?.packageType
        // A missing summary or package type skips only the tracking; the event is still posted.
        if (packageType != null) {
            pricingPresenter.analyticsManager.trackPackageSelected(packageType)
        }
        pricingPresenter.view?.postEvent(ReservationViewState.Availability(null, false, false))
    }
}
