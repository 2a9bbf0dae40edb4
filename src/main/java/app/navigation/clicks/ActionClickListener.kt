/*
 * Handles a resume click for one of two hosts, picked by mode. With 0, the navigation router
 * refreshes reservations. With any other value, the rental is resumed into the parking flow.
 */
package app.navigation.clicks

import android.view.View
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.LoadAction
import app.pro.consumption.RentalPresenter
import app.pro.consumption.ResumeClickedErrorHandler
import io.reactivex.rxjava3.kotlin.addTo
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment

class ActionClickListener(val host: BaseScreenFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(host as NavigationFragment) {
                (mPresenter as NavigationPresenter).router?.refreshReservations()
            }
            else -> with(host as CarRentalFragment) {
                with(mPresenter as RentalPresenter) {
                    analyticsManager.trackResumeClick()
                    view?.setReservationActive(false)
                    // The flow's subscription is added to the presenter's disposables, so clearing
                    // them cancels it. LoadAction and ResumeClickedErrorHandler are both built on
                    // this presenter.
                    rentalLogic.startParkingFlow(view, LoadAction(this, 0), ResumeClickedErrorHandler(this)).addTo(disposables)
                }
            }
        }
    }

}
