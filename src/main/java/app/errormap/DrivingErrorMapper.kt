/*
 * Turns a driving error code into its DrivingState when invoked. Because the mapper is a
 * no-argument function, it can be passed wherever one is expected.
 */
package app.errormap

/**
 * Maps a driving error code; unlisted codes give null.
 */
class DrivingErrorMapper(private val code: Any?) : () -> DrivingState? {
    override fun invoke(): DrivingState? {
        // Codes are compared with equals, so a non-String code also falls to null.
        return when (code) {
            "CAR_DOES_NOT_REQUIRE_REFUELING" -> DrivingState.NoRefuelingRequired
            "IGNITION_ON_ERROR" -> DrivingState.IgnitionOnError
            "PIN_CANNOT_BE_GENERATED" -> DrivingState.PinNotGenerated
            "SHORT_DRIVING_DISTANCE_ERROR" -> DrivingState.ShortDrivingDistance
            else -> null
        }
    }
}
