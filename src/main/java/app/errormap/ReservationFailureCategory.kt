/*
 * Reservation and rental failure cases as subtypes of ApiFailure with no errorBody, so each passes
 * an is Failure.ApiFailure check. Most cases are data objects compared by identity. The few data
 * classes carry a CarClosingError, MobilityPoints or a code string and compare by those values.
 * Callers branch with a when over this sealed class, and a when used as an expression must cover
 * every case.
 */
package app.errormap

import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.common.CarClosingError

sealed class ReservationFailureCategory : Failure.ApiFailure() {
    /**
     * Holds the car's closing error. ClosingFailure below carries the same type, but the two are
     * different cases that never equal each other, even with the same error.
     */
    data class CarClosingFailed(val error: CarClosingError) : ReservationFailureCategory()
    data object Unavailable : ReservationFailureCategory()
    data object ReservationError : ReservationFailureCategory()
    data object Unpaid : ReservationFailureCategory()
    data object Overdue : ReservationFailureCategory()
    data object Invalid : ReservationFailureCategory()
    data object Closed : ReservationFailureCategory()
    data object Pending : ReservationFailureCategory()
    data object Ended : ReservationFailureCategory()
    /**
     * Pickup and Return carry nullable points; equality compares points, so two Pickup(null) are
     * equal while Pickup(null) never equals Return(null).
     */
    data class Pickup(val points: MobilityPoints?) : ReservationFailureCategory()
    data class Return(val points: MobilityPoints?) : ReservationFailureCategory()
    data object NotAllowed : ReservationFailureCategory()
    /**
     * Distinct from ApiErrorCategory.Locked. Both are ApiFailure subtypes, but they are never
     * equal, and the same holds for Blocked and Suspended here and in ApiErrorCategory.
     */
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
     * The code defaults to USER_HAS_UNPAID_INVOICE, so UnpaidInvoice() equals
     * UnpaidInvoice("USER_HAS_UNPAID_INVOICE"), and any other code makes an unequal value.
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
     * Same pattern as UnpaidInvoice, with WRONG_USER_STATUS as the default code.
     */
    data class WrongUserStatus(val code: String = "WRONG_USER_STATUS") : ReservationFailureCategory()

    // Cases mapped from reservation error codes by ReservationErrorMapper.
    data object CreditCardExpired : ReservationFailureCategory()
    data object PreAuthFailed : ReservationFailureCategory()
    data object DisabledArea : ReservationFailureCategory()
    data object CommunicationWithRmsError : ReservationFailureCategory()
    data object PreAuthProcessing : ReservationFailureCategory()
    data object ContractLimitExceeded : ReservationFailureCategory()
    data object ReservationHoldDisabled : ReservationFailureCategory()
    data object NoReservation : ReservationFailureCategory()
    data object UnacceptedDocuments : ReservationFailureCategory()
    data object ContractBlocked : ReservationFailureCategory()
    data object WrongReservationStatus : ReservationFailureCategory()
    data object DriverLicenseMissing : ReservationFailureCategory()
    data object UserVerifying : ReservationFailureCategory()
    data object SatisError : ReservationFailureCategory()
    data object UserDeviceNotVerified : ReservationFailureCategory()
    data object UserDeviceNotVerifiedSms : ReservationFailureCategory()
    data object WrongArea : ReservationFailureCategory()
    data object UserNotVerified : ReservationFailureCategory()
    data object ReservationHoldNotStarted : ReservationFailureCategory()
    data object NoCreditCardProvided : ReservationFailureCategory()
    data object UserAlreadyHasReservation : ReservationFailureCategory()
    data object ReservationConflictDetected : ReservationFailureCategory()
    data object ReservationNotFound : ReservationFailureCategory()
    data object CreditCardNotActive : ReservationFailureCategory()
    data object WrongQrCode : ReservationFailureCategory()
    /** The car operation of a rental start reported FAILED. */
    data object CarOperationFailed : ReservationFailureCategory()
    /**
     * The area's mobility points, read by callers as points or mobilityPoints.
     */
    data class MandatoryParkingArea(val points: MobilityPoints?) : ReservationFailureCategory() {
        // mobilityPoints is a getter over points rather than a second stored property, so it
        // always returns points and takes no part in equals, hashCode or copy.
        val mobilityPoints: MobilityPoints? get() = points
    }
    /**
     * Same points and mobilityPoints pairing as MandatoryParkingArea; instances of the two classes
     * with equal points are still unequal, because data class equality also requires the same
     * class.
     */
    data class MobilityPointOverloaded(val points: MobilityPoints?) : ReservationFailureCategory() {
        val mobilityPoints: MobilityPoints? get() = points
    }

    // Failures of ending a rental: one another part of the app reports itself, and a closing
    // failure carrying the car's errors.
    data object DelegatedFailure : ReservationFailureCategory()
    /**
     * Carries the CarClosingError for this case and stays distinct from CarClosingFailed above.
     */
    data class ClosingFailure(val closingError: CarClosingError) : ReservationFailureCategory()

    // Cases of the scheduled-reservation flow, as FutureReservationPresenter and
    // ReservationFailureHandler react to them: wait, error, retry, verification, draft and payment.
    data object Loading : ReservationFailureCategory()
    /**
     * Error and GeneralError are separate objects, so an exhaustive when has to handle each of
     * them.
     */
    data object Error : ReservationFailureCategory()
    data object GeneralError : ReservationFailureCategory()
    /**
     * Retryable, RetryAvailable and RetryHidden are three unrelated objects; none is a subtype of
     * another.
     */
    data object Retryable : ReservationFailureCategory()
    data object RetryAvailable : ReservationFailureCategory()
    data object RetryHidden : ReservationFailureCategory()
    data object VerificationRequired : ReservationFailureCategory()
    data object DetailsRequired : ReservationFailureCategory()
    data object DetailsOutdated : ReservationFailureCategory()
    data object ReservationDraftRequired : ReservationFailureCategory()
    data object ReservationDraftMissing : ReservationFailureCategory()
    data object PaymentRequired : ReservationFailureCategory()
    data object PaymentFailure : ReservationFailureCategory()
}
