package reportissue

import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import pl.calnenex.carsharing.data.common.PhotoObject

/**
 * Success callback of a report photo upload: the photo gets the uploaded file's id and is added to
 * the form. Nothing is shown while no view is attached.
 */
class AppComponent(
    private val presenter: ReportIssuePresenter,
    private val photo: PhotoObject
) : (UploadFileResponse) -> Unit {
    override fun invoke(response: UploadFileResponse) {
        (presenter.view as ReportIssueCallbacks?)?.onPhotoUploaded(photo.copy(id = response.fileId))
    }
}
