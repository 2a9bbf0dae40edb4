/*
 * Pairs an email and a password for connecting an account; both are required and non-null.
 */
package pl.calnenex.carsharing.data.api.account

data class ConnectAccountRequest(
    val email: String,
    val password: String
)
