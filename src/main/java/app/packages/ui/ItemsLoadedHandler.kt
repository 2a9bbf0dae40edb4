/*
 * Caches a loaded package list on the presenter before showing it, so position-based click lookups
 * see the list being displayed.
 */
package app.packages.ui

import pl.calnenex.carsharing.data.common.AvailablePackagesItem

/** success handler → cache list, show on view. */
class ItemsLoadedHandler(
    private val presenter: PackagesPresenter,
) : (List<AvailablePackagesItem>) -> Unit {
    override fun invoke(mappedItems: List<AvailablePackagesItem>) {
        presenter.packages = mappedItems
        presenter.view?.showItems(mappedItems)
    }
}
