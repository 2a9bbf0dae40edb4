/*
 * Sealed set of car-related user events for the main screen. Only CarSelected carries data: the
 * chosen vehicle's id and location, plus a vehicle type that defaults to CAR.
 */
package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.maps.LatLng

sealed class MainCarEvent : UserEvent() {
    object NoCar : MainCarEvent()

    class CarSelected(
        val carId: Long,
        val location: LatLng,
        val vehicleType: VehicleType = VehicleType.CAR
    ) : MainCarEvent()

    object Searching : MainCarEvent()
    object Unlocking : MainCarEvent()
    object Locked : MainCarEvent()
}
