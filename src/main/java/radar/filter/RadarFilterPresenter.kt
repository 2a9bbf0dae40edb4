/*
 * Holds the filter screen's shared state and services in public fields that the fragment,
 * listeners and callbacks read and write directly. filterModel is loaded from config at setup and
 * saved back on apply, and selectedItems is replaced each time items are shown. editMode picks the
 * analytics events and the radar call.
 */
package radar.filter

import app.maintenance.ScreenPresenter
import app.analytics.EventSink
import app.radar2.RadarView
import app.carlist.CarMapApi
import app.resources.MapViewState
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.calnenex.carsharing.data.common.radar.RadarFilterModel

class RadarFilterPresenter @Inject constructor(
    val config: MapViewState,
    val carLogic: CarMapApi,
    val radarLogic: RadarView,
    val analyticsManager: EventSink
) : ScreenPresenter<RadarFilterView, Any>() {

    var filterModel: RadarFilterModel? = null
    var selectedItems: List<CarFilterItem>? = null
    var editMode: Boolean = false

    companion object {
        // Leaves out the model with id 66 and the type with id 6
        fun excludeHiddenItems(items: List<CarFilterItem>): ArrayList<CarFilterItem> {
            return ArrayList<CarFilterItem>().apply {
                for (item in items){
                    // An item with a null id is kept, since null matches neither id.
                    val itemId = item.id?.toInt()
                    val isHide = when(item){
                        is CarFilterItem.Models -> itemId == 66
                        is CarFilterItem.Types -> itemId == 6
                    }
                    if (!isHide) add(item)
                }
            }
        }
    }
}
