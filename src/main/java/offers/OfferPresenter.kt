/*
 * Holds the injected promotions repository, location provider and event sink, which OfferFragment
 * and the click callbacks read directly.
 */
package offers

import app.analytics.EventSink
import location.LocationProvider
import app.maintenance.ScreenPresenter
import app.offers.PromotionsRepository
import javax.inject.Inject

class OfferPresenter
@Inject constructor(
    val promotionLogic: PromotionsRepository,
    val locationManager: LocationProvider,
    val analyticsManager: EventSink
) : ScreenPresenter<OffersView, Any>()
