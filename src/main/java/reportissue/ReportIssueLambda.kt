package reportissue

import kotlin.Unit
import app.errormap.ApiErrorCategory
import app.errormap.Failure
import carfilter.FilterPresenter
import carfilter.FilterFragment
import pl.express.traficar.R
import security.SecurityPresenter
import verification.BookingPresenter

/**
 * Single callback class whose integer kind picks both the target type and how the argument is
 * read; a wrong target or argument type throws a ClassCastException.
 */
class ReportIssueLambda(val target: Any, val kind: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                (target as ReportIssuePresenter).run {
                    (view as ReportIssueCallbacks?)?.showInfoRes(R.string.report_issue_topic_error)
                }
            }

            // Used as the resend-code failure callback; it undoes the disable done before the
            // request.
            1 -> {
                (target as BookingPresenter).run {
                    view?.run {
                        setResendEnabled(true)
                        showNotificationDialog()
                    }
                }
            }

            2 -> {
                (target as FilterFragment).run {
                    with(mPresenter) {
                        // The argument must be a Boolean; the flag is skipped when there is no
                        // current model.
                        currentModel?.isCompanyCars = p1 as Boolean
                    }
                }
            }

            else -> {
                // The fallback kind expects a Failure and always records the failed request.
                val c = p1 as Failure
                (target as SecurityPresenter).run {
                    analyticsSecurityManager.trackRequestFailed()

                    // Only an unauthorized failure clears the loaded flag; other failures leave it
                    // as it was.
                    if (c is Failure.UnauthorizedFailure) {
                        loaded = false
                    }
                }
            }
        }

    }
}
