/*
 * Handles a successful residence card upload by previewing the photo under the returned file id
 * and filling the first free id slot.
 */
package driver.documents

import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse
import pl.calnenex.carsharing.data.common.PhotoObject

class UploadFileResultAction(private val presenter: UserDataPresenter, private val photo: PhotoObject) : (UploadFileResponse) -> Unit {

    override fun invoke(uploadFileResponse: UploadFileResponse) {
        presenter.run {
            view?.showBackPhotoPreview(photo.copy(id = uploadFileResponse.fileId))

            with(userData) {
                // The first upload fills the front id, and any later one overwrites the back id
                // and disables the Next and Delete buttons.
                if (residenceCardFrontId == null) {
                    residenceCardFrontId = uploadFileResponse.fileId
                } else {
                    residenceCardBackId = uploadFileResponse.fileId
                    view?.setNextButtonEnabled(false)
                    view?.setDeleteButtonEnabled(false)
                }
            }
        }
    }
}
