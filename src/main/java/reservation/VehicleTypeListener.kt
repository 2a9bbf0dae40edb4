/*
 * A navigation router that is also told which vehicle type to show.
 */
package reservation

import app.maintenance.NavigationRouter
import pl.calnenex.carsharing.data.api.car.VehicleType

interface VehicleTypeListener : NavigationRouter {

    fun showVehicleType(vehicleType: VehicleType)

}
