/*
 * Handles clicks by kind. Kind 0 logs the reservations analytics event and opens a screen titled
 * with menu_your_reservations. Any other kind posts Back to the maintenance view when the first
 * service's reserved car has support details, and otherwise shows the driver_no_jobs warning.
 */
package app.navigation.clicks

import android.view.View
import app.seltevel.CarMaintenancePresenter
import app.seltevel.CarMaintenanceView
import app.seltevel.MaintenanceStartFragment
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.express.traficar.R

class ReservationClickListener : View.OnClickListener {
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
                // The analytics event is recorded before and regardless of whether a router is
                // attached.
                presenter.analyticsManager.trackReservationsOpened()
                val router: MainView? = presenter.router
                if (router != null) {
                    router.openTitledScreen(presenter.resProvider.getString(R.string.menu_your_reservations))
                }
            }

            else -> {
                val presenter: CarMaintenancePresenter = (screen as MaintenanceStartFragment).presenter
                val firstService = presenter.maintenanceLogic.firstService
                // Back needs all of these: a first service, a reserved car on it, non-null
                // supportDetails, and an attached view.
                if (firstService != null) {
                    val reservedCar = firstService.reservedCar
                    if (reservedCar != null && reservedCar.supportDetails != null) {
                        val carView: CarMaintenanceView? = presenter.view
                        if (carView != null) {
                            carView.postEvent(MaintenanceEvent.Back)
                            // The return skips the warning once Back has been posted.
                            return
                        }
                    }
                }
                // This is reached when any condition above fails. For example, a reserved car
                // without supportDetails gives the driver_no_jobs warning, and with no view
                // nothing is shown.
                val dialogView: CarMaintenanceView? = presenter.view
                if (dialogView != null) {
                    dialogView.showWarningRes(R.string.driver_no_jobs)
                }
            }
        }
    }
}
