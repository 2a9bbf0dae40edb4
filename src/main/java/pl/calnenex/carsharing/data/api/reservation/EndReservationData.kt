/*
 * Carries an end-of-reservation reason code, defaulting to -1, plus optional text.
 */
package pl.calnenex.carsharing.data.api.reservation

data class EndReservationData(
    val reason: Long = -1,
    val reasonDescription: String? = null
)
