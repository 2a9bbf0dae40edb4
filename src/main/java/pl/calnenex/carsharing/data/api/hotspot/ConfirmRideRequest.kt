package pl.calnenex.carsharing.data.api.hotspot

/**
 * The user's position when confirming the ride to a hotspot.
 */
class ConfirmRideRequest(
    val latitude: Double,
    val longitude: Double
)
