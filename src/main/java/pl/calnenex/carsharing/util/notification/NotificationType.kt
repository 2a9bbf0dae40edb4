package pl.calnenex.carsharing.util.notification

/**
 * Kind of a push notification, named by the push's click action. The order counts: the
 * notification bars pick their form by position (a reservation bar with Show and Cancel, an
 * information bar, a radar car bar, a hot-spot discount bar).
 */
enum class NotificationType {
    RESERVATION,
    OTHER_INFO,
    RADAR_CAR,
    HOT_SPOT_DISCOUNT,
    MESSAGE,
    DISCOUNT;

    companion object {
        /** The kind a click action names; an unknown or missing action is plain information. */
        @JvmStatic
        fun fromString(action: String?): NotificationType =
            values().firstOrNull { it.name == action } ?: OTHER_INFO
    }
}
