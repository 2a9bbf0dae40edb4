/*
 * Sends a PriceVehicleSelected action with the presenter's standardPackage and vehicle type,
 * falling back to VehicleType.CAR when the type is null.
 */
package app.carinfo.listeners

import android.view.View
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment

class VehicleTypeClickListener(
        val fragment: CarInfoFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.presenter as CarInfoPresenterImpl) {
            view?.sendAction(MainAction.PriceVehicleSelected(standardPackage, vehicleType ?: VehicleType.CAR))
        }
    }
}
