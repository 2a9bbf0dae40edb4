/*
 * API failure cases that extend ApiFailure without an errorBody, so each passes an is
 * Failure.ApiFailure check. HttpFailureMapper returns CodeIncorrect for Firebase
 * invalid-credential and invalid-user errors, and Locked for a multi-factor error.
 */
package app.errormap

sealed class ApiErrorCategory : Failure.ApiFailure() {
    data object CodeIncorrect : ApiErrorCategory()
    data object ErrorKind : ApiErrorCategory()
    data object Unclassified : ApiErrorCategory()
    data class Custom(val message: String?) : ApiErrorCategory()
    data class Specific(val message: String?) : ApiErrorCategory()
    data class Other(val message: String?) : ApiErrorCategory()
    data object Rejected : ApiErrorCategory()
    data object Blocked : ApiErrorCategory()
    data object Expired : ApiErrorCategory()
    data object Suspended : ApiErrorCategory()
    data object Locked : ApiErrorCategory()
    data object Generic : ApiErrorCategory()
    /**
     * The three RegistrationDataNotUnique cases each carry a nullable referenceEmail and are equal
     * only when both class and email match.
     */
    data class RegistrationDataNotUniquePersonalData(val referenceEmail: String?) : ApiErrorCategory()
    data class RegistrationDataNotUniqueEmail(val referenceEmail: String?) : ApiErrorCategory()
    data class RegistrationDataNotUniquePhone(val referenceEmail: String?) : ApiErrorCategory()
    data object UserAlreadyExists : ApiErrorCategory()
    data object RmsLoginExists : ApiErrorCategory()
    data object NotCompanyAccount : ApiErrorCategory()
    data object TwoFactorSuspended : ApiErrorCategory()
    data object UserNotActive : ApiErrorCategory()
}
