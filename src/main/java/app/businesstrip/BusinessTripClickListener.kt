/*
 * Turns a view click into a presenter or router call on the screen held in target. The clicked
 * view itself is never read, and target must be of the type its kind expects or the cast throws
 * ClassCastException.
 */
package app.businesstrip

import android.view.View
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripActivity
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import ui.maintenance.DriverAddressPresenter
import ui.maintenance.DriverAddressView
import ui.maintenance.MaintenanceSettingsFragment
import ui.maintenance.StartAddressView

/**
 * [kind] 0 handles a click on the business trip screen, any other value one on the maintenance settings screen.
 */
class BusinessTripClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = target as BusinessTripActivity
                val presenter = activity.mPresenter
                presenter.handleEvent(BusinessTripEvent.DismissEvent)
            }
            else -> {
                val fragment = target as MaintenanceSettingsFragment
                val presenter = fragment.presenter as DriverAddressPresenter
                // The view and router casts accept null, so a missing view or router only skips
                // its step without failing.
                val addressView = presenter.view as DriverAddressView?
                addressView?.showLoading()
                val callback = presenter.router as StartAddressView?
                callback?.showAddressSearch()
            }
        }
    }
}
