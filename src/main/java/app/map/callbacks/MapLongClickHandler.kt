/*
 * Feeds the first name typed in a fill-data dialog to its presenter, and reports long-pressed map
 * points to the radar controller's tracking job.
 */
package app.map.callbacks

import app.format.toCommonLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import driver.documents.FillDataDialog
import pl.calnenex.carsharing.util.map.RadarMapControllerImpl
import pl.calnenex.carsharing.util.views.InputView

internal class MapLongClickHandler(private val owner: Any) :
    GoogleMap.OnMapLongClickListener, InputView.InputListener {
    override fun onInputChanged(input: String) {
        val dialog = owner as FillDataDialog
        dialog.presenter.firstName = input
    }

    override fun onMapLongClick(latLng: LatLng) {
        val mapController = owner as RadarMapControllerImpl

        // The map position is converted to the common LatLng type before it is wrapped in a
        // LocationEvent.
        mapController.trackingJob?.invoke(MapEvent.LocationEvent(latLng.toCommonLatLng()))
    }
}
