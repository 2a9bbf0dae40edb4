/*
 * Removes a photo from the view, clears whichever residence card id matches the given file id,
 * then recomputes whether Next is enabled.
 */
package driver.documents

import pl.calnenex.carsharing.data.common.PhotoObject

class DeletePhotoAction(private val presenter: UserDataPresenter, private val photo: PhotoObject, private val fileId: String) : () -> Unit {

    override fun invoke() {
        presenter.run {
            view?.removePhoto(photo)

            with(userData) {
                // If fileId matches neither id, nothing is cleared; front is checked first, so
                // when both ids equal fileId only the front one is cleared.
                when (fileId) {
                    residenceCardFrontId -> {
                        residenceCardFrontId = null
                    }
                    residenceCardBackId -> {
                        residenceCardBackId = null
                        view?.setDeleteButtonEnabled(true)
                    }
                }

                view?.setNextButtonEnabled(!(residenceCardFrontId != null && residenceCardBackId != null) && residenceCardFileId == null)
            }
        }
    }
}
