/*
 * View contract that adds setting and resetting the vehicle type to navigation routing.
 */
package app.carinfo.listeners

import app.maintenance.NavigationRouter
import pl.calnenex.carsharing.data.api.car.VehicleType

interface VehicleTypeView : NavigationRouter {
    fun resetVehicleType()

    fun setVehicleType(vehicleType: VehicleType)
}
