package pl.calnenex.carsharing.util.api.login

/**
 * Response of postIxleraAuth; both fields are declared as non-null Strings.
 */
data class IxleraAuthToken(
    val accessToken: String,
    val userId: String,
)
