/*
 * Operations the packages handlers call on the screen: listing, messages, the activation dialog
 * and main-screen navigation.
 */
package app.packages.ui

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.common.AvailablePackagesItem

interface PackagesView: ScreenView {

    fun showItems(packages: List<AvailablePackagesItem>)
    fun openMainScreen()

    fun showMessage(resId: Int)

    fun showActivationDialog(selectedPackage: AvailablePackagesItem)
}
