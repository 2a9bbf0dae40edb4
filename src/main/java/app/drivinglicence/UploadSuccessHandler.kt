/*
 * Handles an uploaded licence photo. It shows the photo with the returned id, then fills the front
 * id first and the back id second. Once the back id is set, loading stops and the licence fields
 * are hidden.
 */
package app.drivinglicence

import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import pl.calnenex.carsharing.data.common.PhotoObject

class UploadSuccessHandler(
    private val presenter: DrivingLicensePresenter,
    private val photo: PhotoObject
) : (UploadFileResponse) -> Unit {
    override fun invoke(result: UploadFileResponse) {
        presenter.view?.showDrivingLicensePhoto(photo.copy(id = result.fileId))
        // When both ids are already set, a further upload overwrites the back id.
        if (presenter.drivingData.residenceCardFrontId == null) {
            presenter.drivingData.residenceCardFrontId = result.fileId
        } else {
            presenter.drivingData.residenceCardBackId = result.fileId
            presenter.view?.setLoading(false)
            presenter.view?.setLicenseFieldsVisible(false)
        }
    }
}
