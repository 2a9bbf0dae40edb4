/*
 * Carries the email of the account to disconnect, serialized under the emailToDisconnect key.
 */
package pl.calnenex.carsharing.data.api.account

data class DisconnectAccount(
    val emailToDisconnect: String
)
