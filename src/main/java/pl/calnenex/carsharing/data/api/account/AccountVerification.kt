/*
 * Serializable snapshot of an account's verification progress: pending profile and car actions,
 * verification state and completion flags.
 */
package pl.calnenex.carsharing.data.api.account

import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.data.api.VerificationState
import pl.calnenex.carsharing.data.api.VerificationStatus
import java.io.Serializable

/**
 * verificationStatus holds the whole VerificationState object, while drivingLicenseStatus holds
 * only the enum; the Int and Boolean defaults apply to Kotlin callers that omit those arguments.
 */
data class AccountVerification(
    val action: ProfileAction,
    val actionInPayment: Int = 0,
    val actionInProfile: Int = 0,
    val carAction: CarAction?,
    val verificationStatus: VerificationState?,
    val drivingLicenseStatus: VerificationStatus?,
    val deviceVerified: Boolean = false,
    val accountComplete: Boolean = false,
    val carAccountComplete: Boolean = false,
    val subjectDataFilled: Boolean = false,
    val paymentCardActive: Boolean = false,
    val notAdult: Boolean = false
) : Serializable
