package reportissue

import app.errormap.Failure
import pl.express.traficar.R

/**
 * Failure callback of sending a report (kind 0, the report-an-issue form): the form stays open so
 * the user can send again, and a message says the report did not go through.
 */
class SendReportFailure(private val presenter: ReportIssuePresenter, private val kind: Int) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        if (kind == 0) {
            (presenter.view as ReportIssueCallbacks?)?.showInfoRes(R.string.error_something_went_wrong)
        }
    }
}
