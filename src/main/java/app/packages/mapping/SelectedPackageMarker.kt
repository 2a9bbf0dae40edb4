/*
 * Returns new copies of the list in which only items whose userProductPackageId equals selectedId
 * are marked selected.
 */
package app.packages.mapping

import java.util.concurrent.Callable
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem

class SelectedPackageMarker(
    private val list: List<PurchasedPackagesItem>,
    private val selectedId: Int
) : Callable<List<PurchasedPackagesItem>> {

    override fun call() = list.map {
        with(it) {
            // The match uses userProductPackageId, not id, so several items with that value would
            // all be marked.
            when (userProductPackageId == selectedId) {
                true -> copy(isSelected = true)
                false -> copy(isSelected = false)
            }
        }
    }
}
