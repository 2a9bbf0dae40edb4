/*
 * Holds the sign-in tokens; expiresIn is kept as text, not a number.
 */
package pl.calnenex.carsharing.data.api.login

data class SignInResponse(
    val idToken: String,
    val refreshToken: String,
    val expiresIn: String
)
