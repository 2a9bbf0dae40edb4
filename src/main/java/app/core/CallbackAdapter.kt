package app.core

import app.drivinglicence.FillDrivingLicenceFragment
import app.drivinglicence.RemovePhotoCallback
import app.drivinglicence.ShowGenericErrorHandler
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView

/**
 * A residence card photo removed on the licence form: deletes the uploaded photo on the server and
 * then drops it from the form.
 */
class CallbackAdapter(private val fragment: FillDrivingLicenceFragment) : AddFileView.OnDeletePhotoListener {
    override fun onPhotoDeleted(photo: PhotoObject) {
        val presenter = fragment.presenter
        // A photo that was never uploaded has no id and nothing to delete.
        val fileId = photo.id ?: return
        presenter.fileRequest.deletePhoto(
            fileId,
            presenter.view,
            RemovePhotoCallback(presenter, photo, fileId),
            ShowGenericErrorHandler(presenter)
        ).addTo(presenter.disposables)
    }
}
