/*
 * Holds the injected services used by the filter screen, plus two mutable fields that the fragment
 * reads and writes directly: the last filtered car list and the filter model being edited.
 */
package carfilter

import app.maintenance.Presenter
import account.AccountService2
import app.analytics.EventSink
import app.carlist.CarMapApi
import app.maintenance.ScreenPresenter
import app.resources.MapViewState
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.CarFilterItem

class FilterPresenter @Inject constructor(
    val config: MapViewState,
    val accountLogic: AccountService2,
    val analyticsManager: EventSink,
    val carLogic: CarMapApi,
) : ScreenPresenter<FilterScreen, Any>(), Presenter {
    var filteredCars: List<CarFilterItem>? = null
    var currentModel: FilterModel? = null
}
