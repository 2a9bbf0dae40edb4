/*
 * Switches the presenter between car and scooter discounts, updates the toggle button with an icon
 * and text for the other type, then reloads the discounts.
 */
package app.discounts

import android.view.View
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.express.traficar.R

class VehicleTypeToggleListener(private val presenterHolder: DiscountFragment) : View.OnClickListener{
    override fun onClick(clickedView: View?) {
        val presenter = presenterHolder.mPresenter
        val prevType = presenter.vehicleType
        val currentType = VehicleType.CAR
        val resourceProvider = presenter.resourceProvider

        with(presenter){
            // The button always offers the type not being shown. If the type was CAR, it becomes
            // SCOOTER and the button gets the car icon and "show discounts for cars"; any other
            // type becomes CAR with the scooter icon.
            val (icon, tooltip) = if(prevType == currentType){
                vehicleType = VehicleType.SCOOTER
                Pair(resourceProvider.getDrawable(R.drawable.ic_simple_car), resourceProvider.getString(R.string.show_discounts_for_cars))
            }
            else{
                vehicleType = currentType
                Pair(resourceProvider.getDrawable(R.drawable.ic_electric_scooter), resourceProvider.getString(R.string.show_discounts_for_electric_scooters))
            }
            (view as DiscountsPresenterView?)?.showVehicleTypeToggle(icon, tooltip)
            // vehicleType is changed before this call.
            loadDiscounts()
        }
    }

}
