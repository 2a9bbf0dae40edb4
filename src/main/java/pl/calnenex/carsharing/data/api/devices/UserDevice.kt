/*
 * Holds one device entry: version, token, id, activity time and flag; location and name may be
 * null.
 */
package pl.calnenex.carsharing.data.api.devices

import java.time.LocalDateTime

data class UserDevice(
    val appVersion: String,
    val city: String?,
    val country: String?,
    val deviceName: String?,
    val deviceToken: String,
    val id: Int,
    val isCurrentDevice: Boolean,
    val lastActivity: LocalDateTime,
)
