/*
 * Click handler that sends MaintenanceEvent.Dismiss through the owner DriverProfileFragment's
 * sendEvent on every click.
 */
package app.driverprofile

import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent

class DriverProfileClickListener(private val owner: DriverProfileFragment) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        this.owner.sendEvent(MaintenanceEvent.Dismiss)
    }
}
