/*
 * Request pairing the previous device token with the new one that replaces it.
 */
package pl.calnenex.carsharing.data.api.refreshToken

data class RefreshTokenRequestData(val oldDeviceToken: String, val deviceToken: String)
