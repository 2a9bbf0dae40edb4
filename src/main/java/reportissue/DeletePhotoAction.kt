/*
 * Deferred action that, once run, tells the report-issue view that a photo was removed.
 */
package reportissue

import pl.calnenex.carsharing.data.common.PhotoObject

class DeletePhotoAction(
    val presenter: ReportIssuePresenter,
    val photo: PhotoObject
)  : () -> Unit {
    /**
     * The cast yields null when the presenter has no attached view, and then nothing is called.
     */
    override fun invoke() {
        (presenter.view as ReportIssueCallbacks?)
            ?.onPhotoDeleted(photo)
    }
}
