/*
 * Dispatches a click by mode to one of four targets: the profile screen, the programme details'
 * dialog or regulation, the fault dialog's QR scanner, or undoing the last photo in the camera
 * activity.
 */
package app.navigation.clicks

import android.view.View
import sydabex.FaultDialogFragment
import app.photo2.PhotoPresenter
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment
import app.pro.ProgramDetailsFragment

class ModeClickListener(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> with(target as NavigationFragment) {
                (mPresenter as NavigationPresenter).router?.showProfile()
            }
            1 -> with(target as ProgramDetailsFragment) {
                with(presenter) {
                    // While pending is set, the init dialog is shown instead of the regulation.
                    if (pending) view?.showInitDialog()
                    else router?.openRegulation()
                }
            }
            2 -> with(target as FaultDialogFragment) {
                mPresenter.router?.openQrScanner()
            }
            else -> with(target as CameraActivity) {
                with(presenter as PhotoPresenter) {
                    // Drops the most recently taken photo and steps back one camera type
                    val key = cameraTypePhotos.keys.last()
                    cameraTypePhotos.remove(key)
                    currentIndex--
                    setCameraTypes(cameraTypes, cameraTypes.size, false, false)
                    // Previews the new last photo, or null once none remain.
                    view?.showPhotoPreview(cameraTypePhotos.entries.lastOrNull()?.value)
                }
            }
        }
    }

}
