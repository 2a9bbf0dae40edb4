/*
 * Declares what the car info screen must render: the fuel value, vehicle details and four business
 * trip states. It builds on bottom sheet control and screen view behavior.
 */
package app.carinfo

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2

interface CarInfoView : BottomSheetController, ScreenView2 {
    fun setFuelRemaining(fuelRemaining: String?)
    fun showNoTripsState()
    fun showAwaitingTrip(businessTripStartDate: String)
    fun showAcceptedTrip(businessTripStartDate: String)
    fun showTripStarted(businessTripEndDate: String)
    fun showVehicle(
        vehicleName: String, vehicleNumber: String,
        vehicleIconUrl: String, vehicleRange: String,
        carLocation:String?
    )
}
