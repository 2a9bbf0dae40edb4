/*
 * On click, dispatches price information to the reservation view. With a price range, it sends the
 * discount amounts for the fueling, cleaning and relocation service jobs. Without one, it sends an
 * Unavailable action.
 */
package app.reservation5

import android.view.View
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.ui.main.PriceAction
import reservation.ReservationPresenter

class DiscountSummaryClickListener(private val owner: CarReservationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = owner.mPresenter as ReservationPresenter
        if (presenter.hasPriceRange) {
            // An amount is null when the job list is null or has no job of that type; find takes
            // the first match.
            val discounts = presenter.serviceJobs
            presenter.view?.dispatch(
                PriceAction.PriceRange(
                    discounts?.find {
                        it.type == SolveToServiceType.FUELING
                    }?.discountAmount,
                    discounts?.find {
                        it.type == SolveToServiceType.CLEANING
                    }?.discountAmount,
                    discounts?.find {
                        it.type == SolveToServiceType.RELOCATION
                    }?.discountAmount
                )
            )
        } else {
            presenter.view?.dispatch(
                PriceAction.Unavailable
            )
        }
    }
}
