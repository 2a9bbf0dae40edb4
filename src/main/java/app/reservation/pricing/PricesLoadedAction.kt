/*
 * Pricing-fetch success callback that shows the price list's package version on the presenter's
 * view.
 */
package app.reservation.pricing

import pl.calnenex.carsharing.data.api.prices.SpotPricing

class PricesLoadedAction(private val presenter: ReservationPricingPresenter) :
    (SpotPricing) -> Unit {

    override fun invoke(pricing: SpotPricing) {
        presenter.view?.showPackages(pricing.priceList.priceListPackageVersion)
    }
}
