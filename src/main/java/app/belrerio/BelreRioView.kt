package app.belrerio

import app.maintenance.BaseView
import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

interface BelreRioView : BaseView, ScreenView {
    fun showPricePackages(adapterList: List<PricePackageVersion>)
    /**
     * index is the adapter position of the package to highlight.
     */
    fun selectPackage(index: Int)
    fun enableConfirm()
}
