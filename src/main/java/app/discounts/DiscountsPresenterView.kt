/*
 * Defines what the discounts presenter can ask of its screen: loading and empty states from
 * ScreenView2, snackbar messages, the discount list, a title and the vehicle-type toggle button.
 */
package app.discounts

import android.graphics.drawable.Drawable
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.common.DiscountItem

interface DiscountsPresenterView : ScreenView2 {
    override fun hideLoading()
    fun showSnackbar(message: String?)
    fun showDiscounts(discounts: List<DiscountItem>)
    override fun showEmptyState()
    fun hideChangeVehicleTypeButton()
    fun showTitle(title: String)
    fun showVehicleTypeToggle(icon: Drawable?, description: String)
}
