/*
 * Presenter holding this screen's view and router types and exposing the injected
 * businessTripLogic that the fragment and its handlers call directly.
 */
package teltevan

import app.businesstrip2.BusinessTripLogic
import app.maintenance.ScreenPresenter
import javax.inject.Inject

class BusinessCarGroupsPresenter @Inject constructor(
    val businessTripLogic: BusinessTripLogic
) : ScreenPresenter<BusinessCarGroupsView, CarOfferSelectionView>()
