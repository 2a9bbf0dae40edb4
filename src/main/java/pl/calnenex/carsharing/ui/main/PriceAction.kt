/*
 * Price events: Unavailable, or PriceRange whose minimum, maximum and average may each be null.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

sealed class PriceAction : UserEvent() {
    object Unavailable : PriceAction()
    class PriceRange(val minPrice: Double?, val maxPrice: Double?, val averagePrice: Double?) : PriceAction()
}
