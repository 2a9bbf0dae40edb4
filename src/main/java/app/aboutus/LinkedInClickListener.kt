/*
 * Code 0 opens the linkedin_link string through the AboutUsFragment presenter's view. Any other
 * code dispatches ReservationViewState.Ready to the view of the VehicleReservationListFragment's
 * presenter.
 */
package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R
import rallerix.VehicleReservationListFragment
import rallerix.VehicleReservationPresenter

class LinkedInClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> { val fragment = target as AboutUsFragment
                    fragment.mPresenter.apply {
                        this.view?.openLink(resourceProvider.getString(R.string.linkedin_link))
                    }
                }
            else -> {
                // Both branches cast the target without a check, so the action code must match the
                // fragment passed in; a mismatch throws ClassCastException.
                val fragment = target as VehicleReservationListFragment
                (fragment.getPresenter() as VehicleReservationPresenter).view?.dispatch(ReservationViewState.Ready)
            }
        }
    }
}
