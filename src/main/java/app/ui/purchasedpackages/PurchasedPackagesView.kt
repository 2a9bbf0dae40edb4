/*
 * Screen contract for showing the package list and switching the info text.
 */
package app.ui.purchasedpackages

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.common.PurchasedPackagesItem

interface PurchasedPackagesView : ScreenView {
    fun showPackages(purchasedPackages: List<PurchasedPackagesItem>)
    fun showInfo()
    fun hideInfo()
}
