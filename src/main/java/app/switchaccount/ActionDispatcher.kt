package app.switchaccount

import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment

/**
 * A click action of a screen, picked by kind. Kind 1: the add-photo button of the report-an-issue
 * form, which opens the camera (the form's showLoading) with the target a ReportIssueFragment.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            (target as ReportIssueFragment).showLoading()
        }
    }
}
