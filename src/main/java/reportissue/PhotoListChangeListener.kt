/*
 * Copies the picker's current photo list into the report-issue presenter, which later reads it to
 * build the photo ids it sends.
 */
package reportissue

import java.util.ArrayList
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView

class PhotoListChangeListener(
    val reportIssueFragment: ReportIssueFragment
) : AddFileView.OnPhotoListChangeListener {
    override fun setPhotos(photos: ArrayList<PhotoObject>) {
        reportIssueFragment.run {
            with(mPresenter) {
                // Stores the list passed by the picker rather than a copy.
                this.photos = photos
            }
        }
    }
}
