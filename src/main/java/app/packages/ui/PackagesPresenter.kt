/*
 * Holds the dependencies and analytics sink for the packages screen, plus the last loaded package
 * list, which stays empty until the first load succeeds.
 */
package app.packages.ui

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.packages.mapping.PackagesDependencies
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.AvailablePackagesItem

class PackagesPresenter @Inject constructor(
    val packagesLogic: PackagesDependencies,
    val analyticsManager: EventSink
): ScreenPresenter<PackagesView, Any>() {

    var packages: List<AvailablePackagesItem> = emptyList()

}
