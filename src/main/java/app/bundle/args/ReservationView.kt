/*
 * Lists the calls a presenter makes on the reservation confirmation screen, adding errors,
 * messages, loading, confirmation and string-valued pricing details to what BottomSheetController
 * and ScreenView2 declare.
 */
package app.bundle.args

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface ReservationView : BottomSheetController, ScreenView2 {

    fun showError(errorMessage: String)
    fun setLoading(loading: Boolean)
    fun showConfirmation()
    fun hideLoader()
    fun showMessage(titleText: String, errorMessage: String)
    fun showPricing()

    fun showPackageDetails(
        pricingPackage: String,
        subtitle: String,
        startPrice: String,
        km: String
    )
}
