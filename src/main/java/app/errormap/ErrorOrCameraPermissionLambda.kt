package app.errormap

import android.Manifest
import app.carsharing.support.requestPermission
import app.qrscan.PermissionRationaleLambda
import app.toast.NotificationBar
import pl.calnenex.carsharing.data.api.errors.ErrorBody
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity

/**
 * One function object serves two unrelated jobs, chosen by branch. What payload and context must
 * be depends on branch, and each cast throws ClassCastException if the wrong type is passed.
 */
public class ErrorOrCameraPermissionLambda(
    public val branch: Int, // 0 = error code mapping, otherwise camera permission request
    public val payload: Any?,
    public val context: Any?
) : () -> Any? {
    public override fun invoke(): Any? {
        // Any non-zero branch takes the camera path, not just 1. payload must be a
        // QrScanningActivity and context a NotificationBar.
        if (branch != 0) {
            val activity = payload as QrScanningActivity
            activity.permissionRequest = requestPermission(
                activity,
                Manifest.permission.CAMERA,
                activity::startCamera,
                PermissionRationaleLambda(activity),
                null
            )
            (context as NotificationBar).hideAnimated()
            // Returns Unit here, so a null result from this object only ever means an unmapped
            // error code.
            return Unit
        } else {
            // payload is the error code, matched exactly. A non-String or unlisted payload yields
            // null. context is read only for the two mobility-point codes, and must then be an
            // ErrorBody.
            return when (payload) {
                "CREDIT_CARD_EXPIRED" -> CardDeregisterConstant.CreditCardExpired
                "USER_HAS_FAILED_PREAUTHORISATION" -> CardDeregisterConstant.UserHasFailedPreauthorisation
                "DISABLED_AREA" -> CardDeregisterConstant.DisabledArea
                "COMMUNICATION_WITH_RMS_ERROR" -> CardDeregisterConstant.CommunicationWithRmsError
                "USER_HAS_PROCESSING_PREAUTHORISATION" -> CardDeregisterConstant.UserHasProcessingPreauthorisation
                "RESERVATION_CONTRACT_LIMIT_EXCEEDED" -> CardDeregisterConstant.ReservationContractLimitExceeded
                "RESERVATION_HOLD_DISABLED" -> CardDeregisterConstant.ReservationHoldDisabled
                "MANDATORY_PARKING_AREA" -> CardDeregisterConstant.MandatoryParkingArea((context as ErrorBody).mobilityPoints)
                "USER_HAS_NO_RESERVATION" -> CardDeregisterConstant.UserHasNoReservation
                "UNACCEPTED_DOCUMENTS" -> CardDeregisterConstant.UnacceptedDocuments
                "CONTRACT_IS_BLOCKED" -> CardDeregisterConstant.ContractIsBlocked
                "WRONG_RESERVATION_STATUS" -> CardDeregisterConstant.WrongReservationStatus
                "NO_DRIVING_LICENSE_PROVIDED" -> CardDeregisterConstant.NoDrivingLicenseProvided
                "USER_VERIFYING" -> CardDeregisterConstant.UserVerifying
                "COMMUNICATION_WITH_SATIS_ERROR" -> CardDeregisterConstant.CommunicationWithSatisError
                "USER_DEVICE_NOT_VERIFIED" -> CardDeregisterConstant.UserDeviceNotVerified
                "USER_DEVICE_NOT_VERIFIED_SMS" -> CardDeregisterConstant.UserDeviceNotVerifiedSms
                "WRONG_AREA" -> CardDeregisterConstant.WrongArea
                "USER_NOT_VERIFIED" -> CardDeregisterConstant.UserNotVerified
                "RESERVATION_HOLD_NOT_STARTED" -> CardDeregisterConstant.ReservationHoldNotStarted
                "NO_CREDIT_CARD_PROVIDED" -> CardDeregisterConstant.NoCreditCardProvided
                "USER_ALREADY_HAS_RESERVATION" -> CardDeregisterConstant.UserAlreadyHasReservation
                "WRONG_USER_STATUS" -> CardDeregisterConstant.WrongUserStatus()
                "MOBILITY_POINT_OVERLOADED" -> CardDeregisterConstant.MobilityPointOverloaded((context as ErrorBody).mobilityPoints)
                "RESERVATION_CONFLICT_DETECTED" -> CardDeregisterConstant.ReservationConflictDetected
                "RESERVATION_NOT_FOUND" -> CardDeregisterConstant.ReservationNotFound
                "CREDIT_CARD_NOT_ACTIVE" -> CardDeregisterConstant.CreditCardNotActive
                "QR_CODE_DOES_NOT_MATCH" -> CardDeregisterConstant.QrCodeDoesNotMatch
                "USER_HAS_UNPAID_INVOICE" -> CardDeregisterConstant.UserHasUnpaidInvoice()
                else -> null
            }
        }
    }
}
