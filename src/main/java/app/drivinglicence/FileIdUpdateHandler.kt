/*
 * After a successful upload, stores the returned id as the residence card file id. It then passes
 * that id to the view's file-error display, stops loading and hides the licence fields.
 */
package app.drivinglicence

import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse

class FileIdUpdateHandler(
    private val presenter: DrivingLicensePresenter
) : (UploadFileResponse) -> Unit {
    override fun invoke(result: UploadFileResponse) {
        presenter.drivingData.residenceCardFileId = result.fileId
        presenter.view?.apply {
            showFileError(result.fileId)
            setLoading(false)
            setLicenseFieldsVisible(false)
        }
    }
}
