/*
 * Handles photo removal from the report-issue photo picker by asking the photo repository to
 * delete the photo on the server before updating the view.
 */
package reportissue

import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView
import pl.express.traficar.R

class PhotoDeleteListener(
    val reportIssueFragment: ReportIssueFragment
) : AddFileView.OnDeletePhotoListener {
    override fun onPhotoDeleted(photo: PhotoObject) {
        reportIssueFragment.run {
            with(mPresenter) {
                // The photo must already have an id; a null id throws here, before any request is
                // made.
                val id = photo.id!!
                // On success DeletePhotoAction notifies the view; the subscription is tied to the
                // presenter's disposables.
                photoRepository.deletePhoto(
                    id,
                    view,
                    DeletePhotoAction(this, photo),
                    // A failed delete keeps the photo and tells the user.
                    { (view as ReportIssueCallbacks?)?.showInfoRes(R.string.error_something_went_wrong) }).addTo(disposables)            }
        }
    }
}
