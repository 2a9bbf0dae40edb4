/*
 * Result callback that hands a scanned photo from the camera flow to the fragment's presenter for
 * upload.
 */
package address

import pl.calnenex.carsharing.data.common.PhotoObject

class PhotoSelectedHandler(private val fragment: EditProfileFragment) : (PhotoObject) -> Unit {

    override fun invoke(photo: PhotoObject) {
        val presenter: EditProfilePresenter = fragment.presenter as EditProfilePresenter
        presenter.resendCode(photo)
    }
}
