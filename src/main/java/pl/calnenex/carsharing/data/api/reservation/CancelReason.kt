/*
 * Cancellation reasons, each paired with a Long id; no two entries share an id.
 */
package pl.calnenex.carsharing.data.api.reservation

enum class CancelReason(val id: Long){
    USER_RESIGNED(0),
    TIMEOUT(1),
    BADLY_PARKED_CAR_CODE(1616),
    DOOR_HAS_NOT_BEEN_OPENED(1745),
    UNCLEAN_INSIDE_CODE(1528),
    UNCLEAN_OUTSIDE_CODE(1529),
    DAMAGED_CAR_CODE(1530),
    CHANGED_MIND_CODE(2),
    OTHER_REASON_CODE(5),
    WRONG_QR_CODE(1531)
}
