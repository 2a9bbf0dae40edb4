/*
 * Wraps a list of UserDevice entries in one userDevices field.
 */
package pl.calnenex.carsharing.data.api.devices

data class UserDevices(
    val userDevices: List<UserDevice>
)
