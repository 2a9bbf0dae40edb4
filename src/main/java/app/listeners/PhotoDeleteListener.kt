package app.listeners

import app.drivinglicence.FillDrivingLicenceFragment
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView

/**
 * The driving licence photo removed on the licence form (kind 2): the photo was never uploaded,
 * so only its stored Base64 copy is dropped and the thumbnail removed.
 */
class PhotoDeleteListener(private val fragment: FillDrivingLicenceFragment, private val kind: Int) :
    AddFileView.OnDeletePhotoListener {
    override fun onPhotoDeleted(photo: PhotoObject) {
        with(fragment.presenter) {
            drivingData.drivingLicenseBase64 = null
            view?.showResidenceCardPhoto(photo)
        }
    }
}
