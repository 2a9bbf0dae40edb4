/*
 * Holds the promotion repository, string resources and analytics for the discount callbacks.
 */
package app.discount

import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import app.offers.PromotionsRepository
import app.resources.ResourceProvider
import javax.inject.Inject

class DiscountPresenter @Inject constructor(
    val promotionLogic: PromotionsRepository,
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink

) : LegacyBasePresenter<DiscountView, DiscountNavigator>() {
    /**
     * Written by DiscountTextWatcher and read by ApplyClickListener; null until the field first
     * changes.
     */
    var enteredCode: String? = null
}
