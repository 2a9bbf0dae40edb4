/*
 * Click handler chosen by type: 0 asks the report-issue view to dial the helpline, and any other
 * value posts the reservation's selected VIN to the main screen.
 */
package reportissue

import android.view.View
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pl.express.traficar.R
import reservation.ReservationPresenter
import reservation.ReservationView
import app.reservation5.CarReservationFragment

class HelplineClickListener(val view: BaseScreenFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                (view as ReportIssueFragment).run {
                    // The number comes from a string resource read through the fragment's context,
                    // so the view only starts the call.
                    with(mPresenter) {
                        (view as ReportIssueCallbacks?)?.callHelpline(
                                requireContext().getString(R.string.helpline_number)
                        )
                    }
                }
            }

            else -> {
                (view as CarReservationFragment).run {
                    with(mPresenter as ReservationPresenter) {
                        // Nothing is posted when the presenter holds no VIN.
                        vin?.let {
                            (view as ReservationView?)?.postEvent(
                                MainAction.VinSelected(it)
                            )
                        }
                    }
                }
            }
        }


    }
}
