package reportissue

import pl.calnenex.carsharing.ui.reportIssue.ReportIssueActivity

/**
 * The activity's component is cast to this type to inject ReportIssueActivity.
 */
interface ReportIssueActivityInjector {
    fun injectReportIssueActivity(activity: ReportIssueActivity)
}
