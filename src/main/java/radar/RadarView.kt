/*
 * Radar screen operations driven by RadarEventHandler, added to the dialog support the interface
 * inherits.
 */
package radar

import app.maintenance.DialogHost
import pl.calnenex.carsharing.data.common.radar.RadarMapSetup
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem

interface RadarView : DialogHost {

    fun showPriceList(pricingList: ArrayList<SheetItem>)
    fun setSheetExpanded(expanded: Boolean)
    /**
     * radius is null in TIME mode and set in AREA mode.
     */
    fun showMapSetup(mode: RadarMapSetup, animate: Boolean, radius: Int?)
    fun clearMapSetup()
    fun setBottomBarVisible(visible: Boolean)

}
