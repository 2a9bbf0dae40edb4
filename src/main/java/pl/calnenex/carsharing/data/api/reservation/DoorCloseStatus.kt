/*
 * Ten Boolean status flags, each defaulting to false, so a bare DoorCloseStatus() has nothing set.
 */
package pl.calnenex.carsharing.data.api.reservation

/**
 * Flags are independent, so several can be true at once; data class equality compares all ten.
 */
data class DoorCloseStatus(val doorError: Boolean = false,
                           val keyError: Boolean = false,
                           val ignitionError: Boolean = false,
                           val gsmError: Boolean = false,
                           val gpsError: Boolean = false,
                           val handbrakeError: Boolean = false,
                           val seatError: Boolean = false,
                           val lightError: Boolean = false,
                           val isAlreadyClosed: Boolean = false,
                           val deviceTimeout: Boolean = false)
