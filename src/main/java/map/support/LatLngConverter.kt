/*
 * Maps the app's LatLng to a Google Maps LatLng, copying latitude and longitude.
 */
package map.support

import com.google.android.gms.maps.model.LatLng

fun pl.calnenex.carsharing.data.common.maps.LatLng.toGoogleLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}
