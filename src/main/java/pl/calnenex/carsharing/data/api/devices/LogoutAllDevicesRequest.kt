/*
 * Request body carrying an optional device token, null by default.
 */
package pl.calnenex.carsharing.data.api.devices

data class LogoutAllDevicesRequest(
    val deviceToken: String? = null,
)
