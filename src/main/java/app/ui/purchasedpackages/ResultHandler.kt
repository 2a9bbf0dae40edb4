/*
 * Stores fetched packages on the presenter, then calls showInfo for a non-empty list or hideInfo
 * for an empty one, and finally shows the list.
 */
package app.ui.purchasedpackages

import pl.calnenex.carsharing.data.common.PurchasedPackagesItem

class ResultHandler(private val presenter: PackagesViewModel) : Function1<List<PurchasedPackagesItem>, Unit> {

    override fun invoke(packages: List<PurchasedPackagesItem>) {
        presenter.purchasedPackages = packages
        if (packages.isNotEmpty()) {
            presenter.view?.showInfo()
        } else {
            presenter.view?.hideInfo()
        }
        presenter.view?.showPackages(packages)
    }
}
