package refuel.pin

import android.view.View
import app.maintenance.BaseScreenFragment
import app.utils.DateUtils
import booking.BusinessPeriodFragment
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import pl.calnenex.carsharing.ui.pro.ProNavigationEvent

class ClickHandler(
    private val ref: BaseScreenFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 expects a PinGenerateFragment and any other value expects a
        // BusinessPeriodFragment. A mismatched ref throws ClassCastException.
        when (type) {
            0 -> {
                val fragment = (ref as PinGenerateFragment)
                val presenter = (fragment.presenter as PinGeneratePresenter)
                // driverFlow is read from the fragment arguments and decides which back navigation
                // event is sent.
                if (fragment.driverFlow)
                    presenter.view?.sendEvent(MaintenanceEvent.ServiceStatus)
                else
                    presenter.view?.sendEvent(ProNavigationEvent.Back)
            }
            else -> {
                val fragment = (ref as BusinessPeriodFragment)
                val field = fragment.binding.selectedPeriod
                field.value?.let {
                    field.value = DateUtils.format(it.value)
                }
            }
        }
    }
}
