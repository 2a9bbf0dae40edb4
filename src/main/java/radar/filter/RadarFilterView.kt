/*
 * Operations called on the filter screen: show items, show the no-cars error, switch to the update
 * step, finish.
 */
package radar.filter

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.common.CarFilterItem

interface RadarFilterView : ScreenView {
    fun showFilterItems(listFilter: List<CarFilterItem>)
    fun showNoCarsError()
    override fun finishScreen()
    fun showUpdateStep()
}
