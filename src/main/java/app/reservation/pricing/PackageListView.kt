/*
 * View contract driven by the pricing presenter: package list, selected index and confirm button.
 */
package app.reservation.pricing

import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

interface PackageListView : ScreenView {
    fun showPackages(list: List<PricePackageVersion>)

    fun enableConfirmButton()

    fun setSelectedPosition(i: Int)
}
