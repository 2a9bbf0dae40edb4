/*
 * Routes a button click to one of two screens, chosen by the type number given at construction.
 * Type 0 expects a PinGenerateFragment and sends a navigation event through its presenter's view.
 * Every other type expects a BusinessPeriodFragment and redisplays its chosen period.
 */
package refuel.pin

import android.view.View
import app.maintenance.BaseScreenFragment
import booking.BusinessPeriodFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.calnenex.carsharing.ui.pro.ProNavigation

class ClickHandler(
    private val ref: BaseScreenFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // The ref cast throws ClassCastException if type 0 is paired with any fragment other
            // than PinGenerateFragment.
            0 -> {
                val fragment = (ref as PinGenerateFragment)
                val presenter = (fragment.presenter as PinGeneratePresenter)
                if (fragment.driverFlow)
                    presenter.view?.sendEvent(MaintenanceEvent.ServiceStatus)
                else
                    presenter.view?.sendEvent(ProNavigation.Back)
            }
            else -> {
                val fragment = (ref as BusinessPeriodFragment)
                // A picked period is shown again in the fragment's own format.
                val field = fragment.selectedDates
                if (field.startDate != null && field.endDate != null) {
                    fragment.showSelectedPeriod(fragment.startDateTime, fragment.endDateTime)
                }
            }
        }
    }
}
