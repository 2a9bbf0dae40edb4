/*
 * Display calls that the car-group presenter and listeners make: render a class list, or reveal
 * the warning.
 */
package app.carclass.group

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto

/**
 * Series of car-group-related methods
 */
interface CarGroupView : ScreenView2 {

    fun showVehicleClasses(vehicleClasses: List<VehicleClassDto>)
    fun showWarning()
}
