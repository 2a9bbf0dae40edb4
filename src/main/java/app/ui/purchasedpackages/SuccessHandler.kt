/*
 * After a select or remove, stores the remarked list on the presenter and redisplays it, keeping
 * both in step.
 */
package app.ui.purchasedpackages

import pl.calnenex.carsharing.data.common.PurchasedPackagesItem

class SuccessHandler(private val presenter: PackagesViewModel) : Function1<List<PurchasedPackagesItem>, Unit> {

    override fun invoke(marked: List<PurchasedPackagesItem>) {
        presenter.purchasedPackages = marked
        presenter.view?.showPackages(marked)
    }
}
