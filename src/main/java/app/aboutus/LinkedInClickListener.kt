package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R
import rallerix.RalleRixListFragment
import rallerix.RalleRixPresenter

class LinkedInClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        // Action 0 needs an AboutUsFragment target; any other value needs a
        // RalleRixListFragment whose presenter is a RalleRixPresenter, or the
        // cast throws.
        when (action) {
            0 -> { val fragment = target as AboutUsFragment
                    fragment.mPresenter.apply {
                        this.view?.openLink(resourceProvider.getString(R.string.linkedin_link))
                    }
                }
            else -> {
                val fragment = target as RalleRixListFragment
                (fragment.getPresenter() as RalleRixPresenter).view?.dispatch(ReservationViewState.Ready)
            }
        }
    }
}
