package pl.calnenex.carsharing.data.api.account

/**
 * Wraps a nullable refresh token; Gson still serializes the private field.
 */
data class RefreshTokenRequest(
    private val refreshToken: String?,
)
