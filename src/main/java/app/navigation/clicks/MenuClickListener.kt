/*
 * Handles clicks by kind. Kind 0 logs the price-list analytics event and opens a screen titled
 * with the menu_price_list string, and 1 dismisses a package activation dialog without invoking
 * any callback. Any other kind posts a Cancel event to the maintenance view.
 */
package app.navigation.clicks

import android.view.View
import androidx.fragment.app.Fragment
import app.seltevel.CarMaintenancePresenter
import app.seltevel.CarMaintenanceView
import app.seltevel.MaintenanceStartFragment
import app.sollevik.PackageActivationFragment
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.express.traficar.R

// Click listener shared by several screens; kind selects the action
class MenuClickListener : View.OnClickListener {
    private val target: Fragment
    private val kind: Int

    constructor(target: Fragment, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(view: View?) {
        var screen: Fragment = target
        when (kind) {
            0 -> {
                // The target must be a NavigationFragment whose presenter is a
                // NavigationPresenter, otherwise the cast fails.
                val presenter: NavigationPresenter = (screen as NavigationFragment).mPresenter as NavigationPresenter
                presenter.analyticsManager.trackPriceListOpened()
                val router: MainView? = presenter.router
                if (router != null) {
                    // The title is resolved through the presenter's resource provider, so the
                    // router receives text rather than a resource id.
                    router.openTitledScreen(presenter.resProvider.getString(R.string.menu_price_list))
                }
            }
            1 -> {
                val dialog: PackageActivationFragment = screen as PackageActivationFragment
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val fragment: MaintenanceStartFragment = screen as MaintenanceStartFragment
                val cancelPresenter: CarMaintenancePresenter = fragment.presenter
                val cancelView: CarMaintenanceView? = cancelPresenter.view
                if (cancelView != null) {
                    // Cancel is posted only while the maintenance presenter has a view; otherwise
                    // the click has no effect.
                    cancelView.postEvent(MaintenanceEvent.Cancel)
                }
            }
        }
    }
}
