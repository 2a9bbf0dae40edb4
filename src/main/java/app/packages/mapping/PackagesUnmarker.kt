/*
 * Returns copies of every given purchased package with the selection flag cleared, leaving the
 * input list untouched.
 */
package app.packages.mapping

import java.util.concurrent.Callable
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem

class PackagesUnmarker(private val list: List<PurchasedPackagesItem>) : Callable<List<PurchasedPackagesItem>> {
    override fun call() = list.map { it.copy(isSelected = false) }
}
