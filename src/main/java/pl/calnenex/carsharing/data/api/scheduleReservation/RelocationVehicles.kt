/*
 * Groups relocation vehicles into an active list and a history list.
 */
package pl.calnenex.carsharing.data.api.scheduleReservation

data class RelocationVehicles(val active: List<RelocationVehicle>, val history: List<RelocationVehicle>)
