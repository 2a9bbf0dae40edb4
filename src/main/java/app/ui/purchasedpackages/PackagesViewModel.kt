/*
 * Holds the packages logic dependency and the list of purchased packages shown by the
 * purchased-packages screen, which starts empty.
 */
package app.ui.purchasedpackages

import app.maintenance.ScreenPresenter
import app.packages.mapping.PackagesDependencies
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem

class PackagesViewModel @Inject constructor(
   val packagesLogic: PackagesDependencies
) : ScreenPresenter<PurchasedPackagesView, Any>() {

    var purchasedPackages: List<PurchasedPackagesItem> = emptyList()
}
