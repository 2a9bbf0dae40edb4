package app.errormap

import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.common.PelmeTraError

/**
 * Reservation cases built without an error body, so errorBody is always null on them.
 */
sealed class ReservationFailureCategory : Failure.ApiFailure() {
    data class PelmeTraFailed(val error: PelmeTraError) : ReservationFailureCategory()
    data object Unavailable : ReservationFailureCategory()
    data object ReservationError : ReservationFailureCategory()
    data object Unpaid : ReservationFailureCategory()
    data object Overdue : ReservationFailureCategory()
    data object Invalid : ReservationFailureCategory()
    data object Closed : ReservationFailureCategory()
    data object Pending : ReservationFailureCategory()
    data object Ended : ReservationFailureCategory()
    /**
     * Points may be null, and data class equality compares them as well.
     */
    data class Pickup(val points: MobilityPoints?) : ReservationFailureCategory()
    data class Return(val points: MobilityPoints?) : ReservationFailureCategory()
    data object NotAllowed : ReservationFailureCategory()
    data object Locked : ReservationFailureCategory()
    data object TooEarly : ReservationFailureCategory()
    data object TooLate : ReservationFailureCategory()
    data object NoCar : ReservationFailureCategory()
    data object NoDriver : ReservationFailureCategory()
    data object Blocked : ReservationFailureCategory()
    data object Suspended : ReservationFailureCategory()
    data object Conflict : ReservationFailureCategory()
    data object Duplicate : ReservationFailureCategory()
    /**
     * The code defaults to the error code string, so two default instances are equal.
     */
    data class UnpaidInvoice(val code: String = "USER_HAS_UNPAID_INVOICE") : ReservationFailureCategory()
    data object Cancelled : ReservationFailureCategory()
    data object Finished : ReservationFailureCategory()
    data object Started : ReservationFailureCategory()
    data object Paused : ReservationFailureCategory()
    data object Rated : ReservationFailureCategory()
    data object Refunded : ReservationFailureCategory()
    data object Extended : ReservationFailureCategory()
    data object Transferred : ReservationFailureCategory()
    data object Reopened : ReservationFailureCategory()
    data object Archived : ReservationFailureCategory()
    /**
     * Same default rule as UnpaidInvoice: equal unless another code is passed.
     */
    data class WrongUserStatus(val code: String = "WRONG_USER_STATUS") : ReservationFailureCategory()
}
