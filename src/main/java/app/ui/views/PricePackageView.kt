package app.ui.views

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

/**
 * Screen contract for choosing price packages, including tabs, form errors and date and time
 * pickers.
 */
interface PricePackageView : ScreenView2 {
    fun showError()
    fun showContent()
    fun showPricePackages(packages: List<PricePackageVersion>)
    fun setLoading(loading: Boolean)
    fun showFormError()
    fun setSelectedTab(position: Int)
    fun onBackPressed()
    fun showDatePicker()
    fun showTimePicker()
}
