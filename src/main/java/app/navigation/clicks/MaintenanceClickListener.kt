/*
 * Handles clicks for two kinds of screen, chosen by kind; the target must be the fragment class
 * that kind casts to. Kind 0 takes a navigation fragment, records the menu-opened analytics event
 * and asks the router to refresh the menu. Any other kind takes a maintenance start fragment and
 * passes the first service's reserved car coordinates to the presenter's location view.
 */
package app.navigation.clicks

import android.view.View
import app.seltevel.CarMaintenancePresenter
import app.seltevel.MaintenanceStartFragment
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic

class MaintenanceClickListener : View.OnClickListener {
    private val target: BaseScreenFragment
    private val kind: Int

    constructor(target: BaseScreenFragment, kind: Int) {
        this.target = target
        this.kind = kind
    }

    public override fun onClick(view: View?) {
        var screen: BaseScreenFragment = target
        when (kind) {
            0 -> {
                val presenter: NavigationPresenter = (screen as NavigationFragment).mPresenter as NavigationPresenter
                // The analytics event is recorded even when no router is attached.
                presenter.analyticsManager.trackMenuOpened()
                val router: MainView? = presenter.router
                if (router != null) {
                    router.refreshMenu()
                }
            }

            else -> {
                val presenter: CarMaintenancePresenter = (screen as MaintenanceStartFragment).presenter
                val maintenanceLogic: CarMaintenanceLogic = presenter.maintenanceLogic
                val firstService = maintenanceLogic.firstService
                // Either coordinate is null when there is no first service or it has no reserved
                // car. The nulls are passed on as they are, so onLocationReceived must accept
                // them.
                val latitude: Double? = firstService?.reservedCar?.latitude
                val longitude: Double? = maintenanceLogic.firstService?.reservedCar?.longitude
                val locationView = presenter.locationView
                // With no location view attached, the click does nothing beyond reading the
                // coordinates.
                if (locationView != null) {
                    locationView.onLocationReceived(latitude, longitude)
                }
            }
        }
    }
}
