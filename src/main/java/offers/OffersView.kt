/*
 * Lets the presenter render offer groups keyed by title and open one offer's details.
 */
package offers

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.promotions.Offer

interface OffersView : ScreenView2 {

    fun showPromotions(offers: Map<String, List<Offer>>)

    fun showOfferDetails(offer: Offer)

}
