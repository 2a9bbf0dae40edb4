/*
 * Uploads a photo for the presenter's current maintenance and selected item, handing uploadPhoto
 * the photo-count check and a handler that warns with the upload-error string.
 */
package maintenance

import pl.express.traficar.R
import rx.RxUtils
import pl.calnenex.carsharing.data.common.PhotoObject

class PhotoUploadAction(private val presenter: CarMaintenanceFragment) : (PhotoObject) -> Unit {
    override fun invoke(photo: PhotoObject) {
        val presenter = presenter.presenter
        // The subscription joins the presenter's disposables so it is disposed together with them.
        RxUtils.addTo(presenter.carMaintenanceLogic.uploadPhoto(
            photo,
            presenter.maintenanceIndex,
            presenter.selectedIndex,
            presenter.items,
            presenter.view,
            PhotoCountCheckAction(presenter),
            presenter.makeResponseHandler(R.string.car_maintenance_photo_upload_error)),
            presenter.disposables)
    }
}
