package app.notification

/**
 * A push value a notification carries, under the extra's [key]: the car a radar found, or the
 * discount of a hot spot.
 */
enum class NotificationKey(val key: String) {
    RADAR_CAR_VIN("carVin"),
    HOT_SPOT_DISCOUNT("discountValue")
}
