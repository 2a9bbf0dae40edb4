/*
 * Handles a reserve click. Mode 0 only records the reserve event on the navigation presenter. Any
 * other mode starts a rental on the car rental fragment's presenter with false.
 */
package app.navigation.clicks

import android.view.View
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment

class ReserveClickListener(val host: BaseScreenFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(host as NavigationFragment) {
                with(mPresenter as NavigationPresenter) { analyticsManager.trackReserveClick() }
            }
            else -> with(host as CarRentalFragment) {
                (mPresenter as RentalPresenter).startRental(false)
            }
        }
    }

}
