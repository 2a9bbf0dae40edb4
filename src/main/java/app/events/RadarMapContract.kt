/*
 * Declares what a radar map screen must do: open area or time setup, move the camera, mark the
 * user, draw a radar, request location resolution, and close.
 */
package app.events

import android.app.PendingIntent
import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.common.maps.LatLng

interface RadarMapContract : ScreenView2 {


    fun showLocationDisabled(locationIntent: PendingIntent)

    fun showAreaRadar(isEdit: Boolean, radius: Int?)

    fun showTimeRadar(isEdit: Boolean)

    fun moveCamera(userLocation: LatLng)

    fun addMarker(userLocation: LatLng)

    fun drawRadar(radar: Radar)

    fun showResolution(locationIntent: PendingIntent)

    fun close()

}
