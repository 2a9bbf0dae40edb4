/*
 * Maps ACTIVE_RESERVATION, VALIDATION_ERROR and MAINTENANCE to LocationIntentState cases and any
 * other code to null, so HttpFailureMapper's mapper chain moves on to the next step.
 */
package app.errormap

class FailureCodeMapper(private val code: String) : () -> Failure?{
    override fun invoke(): Failure? {
        return when (code){
            "ACTIVE_RESERVATION" -> LocationIntentState.LocationUnavailable
            "VALIDATION_ERROR" -> LocationIntentState.LocationPermissionMissing
            "MAINTENANCE" -> LocationIntentState.LocationDisabled
            else -> { null}
        }
    }
}
