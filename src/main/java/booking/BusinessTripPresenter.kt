package booking

import app.businesstrip2.BusinessTripLogic
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

/**
 * Presenter for BusinessPeriodView. It exposes businessTripLogic to the screen's callbacks.
 */
class BusinessTripPresenter @Inject constructor(val businessTripLogic: BusinessTripLogic) : LegacyBasePresenter<BusinessPeriodView, BusinessPeriodNavigator>() {

    var isEnabled = true


}
