/*
 * Casts the loaded result to grouped offers and hands them to the presenter's view.
 */
package offers

import pl.calnenex.carsharing.data.api.promotions.Offer

class OffersLoadedCallback(private val presenter: OfferPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.view?.showPromotions(p1 as Map<String, List<Offer>>)
    }
}
