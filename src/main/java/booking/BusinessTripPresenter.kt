package booking

import app.businesstrip2.BusinessTripLogic
import app.maintenance.LegacyBasePresenter
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Presenter for BusinessPeriodView. It exposes businessTripLogic to the screen's callbacks.
 */
class BusinessTripPresenter @Inject constructor(val businessTripLogic: BusinessTripLogic) : LegacyBasePresenter<BusinessPeriodView, BusinessPeriodNavigator>() {

    var isEnabled = true

    /**
     * Keeps the picked period for the trip, then goes back to editing or on to the next step.
     */
    fun onConfirmClicked(startDate: LocalDateTime, endDate: LocalDateTime, editingFlow: Boolean) {
        businessTripLogic.setStartDate(startDate)
        businessTripLogic.setEndDate(endDate)
        if (editingFlow) {
            router?.openEditScreen()
        } else {
            router?.openNextScreen()
        }
    }

}
