/*
 * Handles a successful front capture. It shows the photo through the presenter's view, if one is
 * bound, and stores the image at photo.path as Base64 JPEG in drivingData.
 */
package app.drivinglicence

import app.format.PhotoConverter
import pl.calnenex.carsharing.data.common.PhotoObject

class PhotoSelectedLambda(private val fragment: FillDrivingLicenceFragment) : (PhotoObject) -> Unit {

    override fun invoke(photo: PhotoObject) {
        with(fragment) {
            presenter.view?.showIdCardFrontPhoto(photo)
            presenter.drivingData.drivingLicenseBase64 = PhotoConverter.toBase64Jpeg(photo.path)
        }
    }
}
