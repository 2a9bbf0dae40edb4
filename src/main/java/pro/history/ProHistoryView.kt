/*
 * Display contract for the history screen: the item list plus the savings amount and order
 * counter.
 */
package pro.history

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.ProHistoryItem

interface ProHistoryView : ScreenView2 {
    fun showItems(items: List<ProHistoryItem>)
    fun showSavings(amount: Int, counter: Int)
}
