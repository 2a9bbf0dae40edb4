/*
 * Turns a relocation error code into its RelocationError when invoked. Because the mapper is
 * itself a no-argument function, it can be passed wherever one is expected.
 */
package app.errormap

/**
 * Maps a relocation error code; a non-String or unlisted code yields null.
 */
class RelocationErrorMapper(private val code: Any?) : () -> RelocationError? {
    override fun invoke(): RelocationError? {
        // Codes must match exactly, case included: "wrong_vehicle_relocation_status" gives null.
        return when (code) {
            "WRONG_VEHICLE_RELOCATION_STATUS" -> RelocationError.WrongRelocationStatus
            "VEHICLE_RELOCATION_LIMIT_EXCEEDED" -> RelocationError.RelocationLimitExceeded
            "INVALID_VEHICLE_RELOCATION_DATE" -> RelocationError.InvalidRelocationDate
            "INVALID_NIGHT_VEHICLE_RELOCATION_DATE" -> RelocationError.InvalidNightRelocationDate
            "CANNOT_ADD_VEHICLE_RELOCATION" -> RelocationError.CannotAddRelocation
            else -> null
        }
    }
}
