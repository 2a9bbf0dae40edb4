/*
 * Runs one of two click actions, chosen by the kind code: 0 steps the start flow back and logs it,
 * and any other value opens maintenance from the driver profile.
 */
package start

import android.view.View
import app.driverprofile.DriverProfileFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.calnenex.carsharing.ui.start.StartActivity

class StartNavClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val startActivity = target as StartActivity
                val presenter = startActivity.presenter
                // With no router, the back step is skipped but still logged.
                presenter.router?.onBackClicked()
                presenter.analytics.logBackClicked()
            }
            else -> {
                val driverProfileFragment = target as DriverProfileFragment
                driverProfileFragment.postEvent(MaintenanceEvent.Open)
            }
        }
    }
}
