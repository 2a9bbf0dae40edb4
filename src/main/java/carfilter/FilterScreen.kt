/*
 * The contract the filter presenter drives: a bottom-sheet screen that renders filter items and
 * sets switch states from a FilterModel.
 */
package carfilter

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.model.FilterModel
import pl.calnenex.carsharing.data.common.CarFilterItem

interface FilterScreen : BottomSheetController, ScreenView2 {
    fun showFilterList(listFilter: List<CarFilterItem>)
    fun showFilterModel(filterModel: FilterModel, emailVerified: Boolean)
}
