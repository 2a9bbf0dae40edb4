/*
 * Actions a rental start can involve: adding a reservation, preauthorization, or opening the
 * vehicle.
 */
package pl.calnenex.carsharing.data.api.reservation

enum class StartRentalAction {
    ADD_RESERVATION, PREAUTHORIZATION, OPEN_VEHICLE
}
