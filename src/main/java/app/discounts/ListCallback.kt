/*
 * Turns a list result into stored state plus a re-render for one of two presenter kinds. Index 0
 * expects a DiscountPresenter, as passed from processEvent; any other index expects a
 * HotSpotPresenter.
 */
package app.discounts

import address.search.HotSpotPresenter
import pl.calnenex.carsharing.data.common.DiscountItem
import pl.express.traficar.R

/** Stores a freshly loaded list in [target] and shows it; [index] selects the kind of target. */
@Suppress("UNCHECKED_CAST")
class ListCallback(private val target: Any, private val index: Int) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        when (index) {
            0 -> {
                val presenter = target as DiscountPresenter
                presenter.discounts = items as List<DiscountItem>
                presenter.view?.showDiscounts(items)
                // The info message follows the re-render of the list returned after a preferred
                // discount is removed.
                presenter.view?.showInfoRes(R.string.discount_code_preferred_disabled)
            }
            else -> {
                val presenter = target as HotSpotPresenter
                presenter.searchResults = items as List<Nothing>
                presenter.view?.showSearchResults(items)
            }
        }
    }
}
