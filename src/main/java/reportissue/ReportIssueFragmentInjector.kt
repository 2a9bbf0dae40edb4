package reportissue
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment

/**
 * The fragment's component is cast to this type to inject ReportIssueFragment.
 */
interface ReportIssueFragmentInjector {
    fun injectReportIssueFragment(target: ReportIssueFragment?)
}
