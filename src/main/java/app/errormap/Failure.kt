/*
 * Root of the sealed failure hierarchy that error callbacks receive; it implements Serializable,
 * so a failure can be serialized only when its subclass fields are serializable too.
 */
package app.errormap

import java.io.Serializable
import pl.calnenex.carsharing.data.api.errors.ErrorBody

sealed class Failure : Serializable {
    /**
     * Open; NoFailureInstance extends it.
     */
    open class NoFailure : Failure()
    /**
     * Open; ApiErrorCategory and ReservationFailureCategory extend it and leave errorBody at its
     * null default.
     */
    open class ApiFailure(val errorBody: ErrorBody? = null) : Failure()
    data object OfflineFailure : Failure()
    data object ForbiddenFailure : Failure()
    data object UnauthorizedFailure : Failure()
    data object InvalidCredentialsFailure : Failure()
    data object ServerErrorFailure : Failure()
    data object ServiceUnavailableFailure : Failure()
    data object TimeoutFailure : Failure()
    data object InvalidUserFailure : Failure()
    data class CodedFailure(val errorCode: String?, val errorMessage: String?) : Failure()
    data object UpdateRequiredFailure : Failure()
    data object UserNotFoundFailure : Failure()
    data object NoInternetFailure : Failure()
}
