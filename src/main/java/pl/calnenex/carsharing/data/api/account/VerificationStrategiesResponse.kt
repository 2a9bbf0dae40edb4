/*
 * Holds a list of verification strategies as one response object.
 */
package pl.calnenex.carsharing.data.api.account

data class VerificationStrategiesResponse(
    val strategies: List<VerificationStrategy>
)
