/*
 * Handles a menu click whose action depends on mode: car details with tracking, a back step on the
 * password reminder, a rental start, closing the service picker, or cancelling a dialog.
 */
package app.navigation.clicks

import android.view.View
import android.app.Dialog
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter
import ui.maintenance.servicePicker.ServicePickerFragment
import ui.maintenance.servicePicker.ServicePickerPresenter
import ui.maintenance.servicePicker.ServicePickerView
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import app.remindpassword.RemindPasswordFragment
import app.remindpassword.BackHandler

/**
 * listener is cast according to mode: 0 is NavigationFragment, 1 RemindPasswordFragment, 2
 * CarRentalFragment, 3 ServicePickerFragment, and anything else a Dialog. A mismatch throws
 * ClassCastException.
 */
class MenuClickListener2(val listener: View.OnCreateContextMenuListener, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(listener as NavigationFragment) { with(mPresenter as NavigationPresenter) {
                analyticsManager.trackCarDetailsClick()
                router?.showCarDetails()
            }}
            1 -> with(listener as RemindPasswordFragment) {
                with(mPresenter) {
                    (router as BackHandler?)?.onBack()
                    analytics.trackRemindPasswordClose()
                }
            }
            2 -> with(listener as CarRentalFragment) {
                (mPresenter as RentalPresenter).startRental(false)
            }
            3 -> with(listener as ServicePickerFragment) {
                ((presenter as ServicePickerPresenter).view as ServicePickerView?)?.sendAction(MaintenanceEvent.Close)
            }
            else -> with(listener as Dialog) {
                cancel()
            }
        }
    }

}
