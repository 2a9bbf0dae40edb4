package rental.endouthotspot

/**
 * Why the user ends a rental outside a hot spot; analytics report it by the constant's name.
 */
enum class CancelReason2 {
    NO_PARKING_SPACES,
    ONE_WAY_ROAD,
    CLOSED_ROAD,
    TOO_FAR,
    OTHER
}
