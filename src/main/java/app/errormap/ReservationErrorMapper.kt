/*
 * Turns a reservation error code and its error body into a ReservationFailureCategory when
 * invoked. Most codes map to fixed objects. The two mobility-point codes carry the mobilityPoints
 * of the body. WRONG_USER_STATUS and USER_HAS_UNPAID_INVOICE are built by constructor calls
 * instead.
 */
package app.errormap

import pl.calnenex.carsharing.data.api.errors.ErrorBody

/**
 * Maps a reservation error code to its [ReservationFailureCategory]; a non-String or unlisted code
 * yields null. body is read only for the two mobility-point codes, and must then be an ErrorBody.
 */
class ReservationErrorMapper(private val code: Any?, private val body: Any?) : () -> ReservationFailureCategory? {
    /**
     * The match is evaluated again on each call, so WrongUserStatus, UnpaidInvoice and the
     * mobility-point categories are new instances every time, while the other categories are
     * shared objects.
     */
    override fun invoke(): ReservationFailureCategory? {
        // Each code is compared with equals against String literals, so a null code or one of
        // another type reaches the else branch. The body is untouched for every other code:
        // "DISABLED_AREA" gives DisabledArea even with a null body. For MANDATORY_PARKING_AREA and
        // MOBILITY_POINT_OVERLOADED the body is cast, so a null or non-ErrorBody body makes this
        // call throw instead of returning null.
        return when (code) {
            "CREDIT_CARD_EXPIRED" -> ReservationFailureCategory.CreditCardExpired
            "USER_HAS_FAILED_PREAUTHORISATION" -> ReservationFailureCategory.PreAuthFailed
            "DISABLED_AREA" -> ReservationFailureCategory.DisabledArea
            "COMMUNICATION_WITH_RMS_ERROR" -> ReservationFailureCategory.CommunicationWithRmsError
            "USER_HAS_PROCESSING_PREAUTHORISATION" -> ReservationFailureCategory.PreAuthProcessing
            "RESERVATION_CONTRACT_LIMIT_EXCEEDED" -> ReservationFailureCategory.ContractLimitExceeded
            "RESERVATION_HOLD_DISABLED" -> ReservationFailureCategory.ReservationHoldDisabled
            "MANDATORY_PARKING_AREA" -> ReservationFailureCategory.MandatoryParkingArea((body as ErrorBody).mobilityPoints)
            "USER_HAS_NO_RESERVATION" -> ReservationFailureCategory.NoReservation
            "UNACCEPTED_DOCUMENTS" -> ReservationFailureCategory.UnacceptedDocuments
            "CONTRACT_IS_BLOCKED" -> ReservationFailureCategory.ContractBlocked
            "WRONG_RESERVATION_STATUS" -> ReservationFailureCategory.WrongReservationStatus
            "NO_DRIVING_LICENSE_PROVIDED" -> ReservationFailureCategory.DriverLicenseMissing
            "USER_VERIFYING" -> ReservationFailureCategory.UserVerifying
            "COMMUNICATION_WITH_SATIS_ERROR" -> ReservationFailureCategory.SatisError
            "USER_DEVICE_NOT_VERIFIED" -> ReservationFailureCategory.UserDeviceNotVerified
            "USER_DEVICE_NOT_VERIFIED_SMS" -> ReservationFailureCategory.UserDeviceNotVerifiedSms
            "WRONG_AREA" -> ReservationFailureCategory.WrongArea
            "USER_NOT_VERIFIED" -> ReservationFailureCategory.UserNotVerified
            "RESERVATION_HOLD_NOT_STARTED" -> ReservationFailureCategory.ReservationHoldNotStarted
            "NO_CREDIT_CARD_PROVIDED" -> ReservationFailureCategory.NoCreditCardProvided
            "USER_ALREADY_HAS_RESERVATION" -> ReservationFailureCategory.UserAlreadyHasReservation
            "WRONG_USER_STATUS" -> ReservationFailureCategory.WrongUserStatus()
            "MOBILITY_POINT_OVERLOADED" -> ReservationFailureCategory.MobilityPointOverloaded((body as ErrorBody).mobilityPoints)
            "RESERVATION_CONFLICT_DETECTED" -> ReservationFailureCategory.ReservationConflictDetected
            "RESERVATION_NOT_FOUND" -> ReservationFailureCategory.ReservationNotFound
            "CREDIT_CARD_NOT_ACTIVE" -> ReservationFailureCategory.CreditCardNotActive
            "QR_CODE_DOES_NOT_MATCH" -> ReservationFailureCategory.WrongQrCode
            "USER_HAS_UNPAID_INVOICE" -> ReservationFailureCategory.UnpaidInvoice()
            else -> null
        }
    }
}
