package pro.history

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.BridaVelItem

/**
 * Display contract for the history list and the savings summary.
 */
interface BridaVelView : ScreenView2 {
    fun showItems(items: List<BridaVelItem>)
    fun showSavings(amount: Int, counter: Int)
}
