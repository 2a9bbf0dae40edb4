package app.discounts

import app.zendavex.DiscountListEvent

/**
 * What the discounts list hands to its presenter: a click on the row at [index].
 */
interface DiscountPresenterContract {
    fun processEvent(index: Int, type: DiscountListEvent)
}
