/*
 * Handles a map tap for a map controller and a deleted photo for a fill-data dialog; each method
 * casts owner to its own type.
 */
package app.map.callbacks

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import driver.documents.FillDataDialog
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.map.ClusterEvent
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView

internal class MapClickHandler(private val owner: Any) :
    GoogleMap.OnMapClickListener, AddFileView.OnDeletePhotoListener {
    override fun onPhotoDeleted(photo: PhotoObject) {
        val dialog = owner as FillDataDialog
        val presenter = dialog.presenter
        // The stored license image is cleared first, and the view then shows the front photo
        // preview for the deleted photo.
        presenter.userData.drivingLicenseBase64 = null
        presenter.view?.showFrontPhotoPreview(photo)
    }

    override fun onMapClick(latLng: LatLng) {
        val mapController = owner as MapControllerImpl
        // A tap anywhere on the map sends Reset; the tap position is not used.
        mapController.readyCallback?.invoke(ClusterEvent.Reset)
    }
}
