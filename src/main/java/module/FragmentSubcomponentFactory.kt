package module

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mivirix.remote.LocationProvider
import pl.calnenex.carsharing.data.common.maps.LatLng

/**
 * The company-car module's bindings that component.FragmentSubcomponent takes from a module: the
 * day list's layout manager and the device position the destination search starts around.
 */
class FragmentSubcomponentFactory {

    fun provideLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /** The platform's last known position, or none without the location permission. */
    fun provideLocationProvider(context: Context): LocationProvider = object : LocationProvider {
        override fun getLocation(): LatLng? {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { LatLng(it.latitude, it.longitude) }
        }
    }
}
