/*
 * Pairs a required, non-null email and password for signing in.
 */
package pl.calnenex.carsharing.data.api.login

data class SignInRequest(
    val email: String,
    val password: String
)
