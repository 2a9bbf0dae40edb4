/*
 * Maps a registration or login error code to an ApiErrorCategory. Only the three not-unique cases
 * read the ErrorBody, and each takes body.referenceEmail as its argument; the other cases are
 * plain singletons.
 */
package app.errormap

import pl.calnenex.carsharing.data.api.errors.ErrorBody

internal class RegistrationErrorMapper(private val code: String, val body: ErrorBody) :
    () -> ApiErrorCategory? {
    override fun invoke(): ApiErrorCategory? {
        // Codes not listed give null. For example, "USER_NOT_ACTIVE" maps to
        // ApiErrorCategory.UserNotActive without reading body.
        return when (code) {
            "REGISTRATION_DATA_NOT_UNIQUE_PERSONAL_DATA" -> ApiErrorCategory.RegistrationDataNotUniquePersonalData(
                body.referenceEmail
            )
            "USER_ALREADY_EXISTS" -> ApiErrorCategory.UserAlreadyExists
            "REGISTRATION_DATA_NOT_UNIQUE_EMAIL" -> ApiErrorCategory.RegistrationDataNotUniqueEmail(
                body.referenceEmail
            )
            "REGISTRATION_DATA_NOT_UNIQUE_PHONE" -> ApiErrorCategory.RegistrationDataNotUniquePhone(
                body.referenceEmail
            )
            "RMS_LOGIN_EXISTS" -> ApiErrorCategory.RmsLoginExists
            "NOT_COMPANY_ACCOUNT" -> ApiErrorCategory.NotCompanyAccount
            "TWO_FACTOR_SUSPENDED" -> ApiErrorCategory.TwoFactorSuspended
            "USER_NOT_ACTIVE" -> ApiErrorCategory.UserNotActive
            else -> null
        }
    }
}
