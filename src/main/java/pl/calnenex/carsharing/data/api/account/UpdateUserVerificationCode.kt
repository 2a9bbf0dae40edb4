/*
 * Wraps one verification code string that must be given and cannot be null.
 */
package pl.calnenex.carsharing.data.api.account

data class UpdateUserVerificationCode(
    val verificationCode: String
)
