package reportissue

import app.errormap.Failure
import pl.express.traficar.R

/**
 * Failure callback of a report photo upload: every failure shows the same message, and the photo is
 * not added. Nothing is shown while no view is attached.
 */
class UploadErrorCallback(private val presenter: ReportIssuePresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        (presenter.view as ReportIssueCallbacks?)?.showInfoRes(R.string.report_issue_add_photo_error)
    }
}
