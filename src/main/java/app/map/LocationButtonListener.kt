/*
 * Click listener that requests fine and coarse location permissions through
 * requestMultiplePermissions, passing a MapStateCallback and the presenter's refresh as handlers.
 */
package app.map

import android.Manifest
import android.view.View
import app.carsharing.support.requestMultiplePermissions
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class LocationButtonListener(private val fragment: MapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The returned launcher is stored on the fragment, replacing any earlier reference.
        fragment.permissionLauncher = fragment.requestMultiplePermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            MapStateCallback(fragment),
            fragment.mPresenter::refresh
        )
    }

}
