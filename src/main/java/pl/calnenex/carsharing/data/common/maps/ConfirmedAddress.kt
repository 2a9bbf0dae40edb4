/*
 * Pairs an optional address string with an optional location; either one may be null.
 */
package pl.calnenex.carsharing.data.common.maps

class ConfirmedAddress(
    val address: String?,
    val location: LatLng?
)
