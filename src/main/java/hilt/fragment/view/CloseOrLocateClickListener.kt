/*
 * Handles the close button by branching on parentAccount. For 0 it asks the survey presenter's
 * view to close. Otherwise it sends the maintenance logic's second service coordinates to the
 * router.
 */
package hilt.fragment.view

import android.view.View
import androidx.fragment.app.Fragment
import app.seltevel.MaintenanceStartFragment

// 0 serves the rate-app survey, any other value the car maintenance screen.
class CloseOrLocateClickListener(private val fragment: Fragment, private val parentAccount: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (parentAccount) {
            0 -> {
                (fragment as RateAppSurveyFragment).presenter.view?.close()
            }
            else -> {
                val presenter = (fragment as MaintenanceStartFragment).presenter
                val logic = presenter.maintenanceLogic
                // Both coordinates are null when secondService is null, and are passed on
                // unchanged.
                val lat = logic.secondService?.lat
                val lon = logic.secondService?.lon
                presenter.router?.onLocationReceived(lat, lon)
            }
        }
    }
}
