/*
 * Operations a package-list screen offers its presenter: showing packages and the selected index,
 * the automatic reservation state, a back arrow or close icon, and load failures.
 */
package tn

import app.errormap.Failure

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

interface PackagesView : ScreenView2, BottomSheetController {
    fun showPackages(prices: List<PricePackageVersion>)

    fun showBackArrow()

    fun showCloseIcon()

    fun setSelectedIndex(selectedIndex: Int)

    fun setAutomaticReservation(isAutomaticReservation: Boolean)

    /**
     * Tells the user the packages could not be loaded.
     */
    fun showMessage(failure: Failure)
}
