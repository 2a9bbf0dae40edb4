/*
 * Holds the email to connect, serialized under the emailToConnect key.
 */
package pl.calnenex.carsharing.data.api.account

data class PrivateProfileEmail(
    val emailToConnect: String
)
