/*
 * Handles a click on a package row by sending a remove or choose request for that package's
 * userProductPackageId. When the request completes, it recomputes the selection flags on the
 * presenter's current list, then passes the result to SuccessHandler on the main thread. Loading
 * is shown while the chain runs, and the subscription is kept in the presenter's disposables. The
 * event argument is not read.
 */
package app.ui.purchasedpackages

import app.zendavex.ListEvent
import app.errormap.subscribeWithFailure
import app.packages.mapping.PackagesUnmarker
import app.packages.mapping.SelectedPackageMarker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo

class ItemSelectionHandler(private val fragment: PurchasedPackagesFragment) : Function2<ListEvent, Int, Unit> {

    // Deselects the clicked package when it is selected, otherwise chooses it.
    override fun invoke(event: ListEvent, position: Int) {
        val presenter = fragment.mPresenter
        // The position indexes presenter.purchasedPackages directly; ResultHandler and
        // SuccessHandler keep that list in step with the adapter by storing the same list they
        // pass to showPackages.
        val item = presenter.purchasedPackages[position]
        val isSelected = item.isSelected
        val disposables = presenter.disposables
        val packagesLogic = presenter.packagesLogic
        if (isSelected) {
            val id = item.userProductPackageId
            val updatedPackages = presenter.purchasedPackages
            val view = presenter.view
            // The unmarking runs only after removePackage completes and works on the list captured
            // above rather than a refetched one; a failure from either step goes through
            // subscribeWithFailure with the view.
            packagesLogic.request.removePackage(id)
                .andThen(Single.fromCallable(PackagesUnmarker(updatedPackages)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .doAfterTerminate { view?.hideLoading() }
                .subscribeWithFailure(view, SuccessHandler(presenter))
                .addTo(disposables)
        } else {
            val id = item.userProductPackageId
            val updatedPackages = presenter.purchasedPackages
            val view = presenter.view
            // Same chain as the other branch, but after choosePackage completes, this package's id
            // is marked as the selected one.
            packagesLogic.request.choosePackage(id)
                .andThen(Single.fromCallable(SelectedPackageMarker(updatedPackages, id)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .doAfterTerminate { view?.hideLoading() }
                .subscribeWithFailure(view, SuccessHandler(presenter))
                .addTo(disposables)
        }
    }
}
