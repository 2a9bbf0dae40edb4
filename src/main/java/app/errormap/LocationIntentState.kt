/*
 * Location failure cases derived from Failure.ApiFailure with a null argument. Only
 * LocationPendingIntent carries data, the PendingIntent held in locationIntent.
 */
package app.errormap

import android.app.PendingIntent

sealed class LocationIntentState: Failure.ApiFailure(null) {

    object LocationPermissionMissing : LocationIntentState()

    object LocationOff : LocationIntentState()

    class LocationPendingIntent(val locationIntent: PendingIntent) : LocationIntentState()

    object LocationDenied : LocationIntentState()

    object LocationUnavailable : LocationIntentState()

    object LocationDisabled : LocationIntentState()
}
