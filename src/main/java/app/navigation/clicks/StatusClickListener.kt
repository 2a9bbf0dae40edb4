/*
 * Handles a status click for three hosts by mode: navigation, secure verification returning to the
 * main flow, or starting a rental.
 */
package app.navigation.clicks

import android.view.View
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import app.secure3d.SecureVerificationFragment

class StatusClickListener(val host: BaseScreenFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(host as NavigationFragment) {
                with(mPresenter as NavigationPresenter) {
                    analyticsManager.trackStatusClick()
                    // With selection enabled in the map config the quick unlock opens, otherwise
                    // the car list.
                    if (config.isSelectionEnabled) router?.showQuickUnlock()
                    else router?.showCarList()
                }
            }
            // Does nothing when the presenter has no view.
            1 -> with(host as SecureVerificationFragment) { mPresenter.view?.returnToMainFlow() }
            else -> with(host as CarRentalFragment) {
                (mPresenter as RentalPresenter).startRental(false)
            }
        }
    }

}
