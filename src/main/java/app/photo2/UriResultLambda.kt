/*
 * Handles a gallery pick result: a Uri is shown on the presenter's CameraScreen, a failure shows a
 * short error toast, and then the gallery launcher is unregistered.
 */
package app.photo2

import android.net.Uri
import app.carsharing.support.showShortToast
import app.errormap.FailureKind
import pl.calnenex.carsharing.data.common.Either
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R

class UriResultLambda(
    private val activity: CameraActivity
) : Function1<Either<FailureKind, Uri>, Unit> {
    override fun invoke(result: Either<FailureKind, Uri>) {
        if (result is Either.Right) {
            val uri = result.b
            // With no attached view, the picked image is not shown.
            val presenter = activity.presenter as PhotoPresenter
            (presenter.view as CameraScreen?)?.showImage(uri)
        } else if (result is Either.Left) {
            activity.showShortToast(R.string.unknown_error)
        }
        activity.galleryPickLauncher?.unregister()
    }
}
