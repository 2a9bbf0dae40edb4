/*
 * Undoes one residence card photo. It puts the photo back on the view, clears whichever stored id
 * equals the removed file id, and recomputes the loading flag from the ids that remain.
 */
package app.drivinglicence

import pl.calnenex.carsharing.data.common.PhotoObject

class RemovePhotoCallback(
    private val presenter: DrivingLicensePresenter,
    private val photo: PhotoObject,
    private val fileId: String
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showBackPhoto(photo)
        with(presenter.drivingData) {
            // A file id that matches neither stored id clears nothing, and only clearing the back
            // id reopens the licence fields.
            when (fileId) {
                residenceCardFrontId -> residenceCardFrontId = null
                residenceCardBackId -> {
                    residenceCardBackId = null
                    presenter.view?.setLicenseFieldsVisible(true)
                }
            }

            // True while either side id is missing and no file id is set; for example, front set,
            // back cleared and file id null gives true.
            val shouldDisplayButton = if ((residenceCardFrontId == null ||
                        residenceCardBackId == null) &&
                residenceCardFileId == null
            ) {
                true
            } else {
                false
            }
            presenter.view?.setLoading(shouldDisplayButton)
        }
    }
}
