/*
 * Hosts the report-issue screen: the activity inflates a layout holding one frame container, hands
 * that binding to its base class, and places a report-issue fragment in the frame during init.
 */
package pl.calnenex.carsharing.ui.reportIssue

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import pl.calnenex.carsharing.databinding.ActivityReportIssueBinding
import pl.express.traficar.R
import reportissue.BindingActivity

class ReportIssueActivity : BindingActivity() {
    /**
     * Inflated on first access without locking, so it must be read on the main thread; inflating
     * with a null parent means the root gets no parent layout params.
     */
    private val activityBinding: ActivityReportIssueBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_report_issue, null, false)
        // Fails at once, naming the missing resource, if the layout has no container frame.
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportIssueFrameContainerFl)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.reportIssueFrameContainerFl)}")

        ActivityReportIssueBinding(view as ConstraintLayout, frame)
    }

    override fun getBinding(): ViewBinding {
        return activityBinding
    }

    override fun onSetupComplete() {
    }

    override fun init() {
        // Reading the frame id goes through the lazy binding, so this inflates the layout if
        // getBinding has not done so yet.
        replaceFragment(activityBinding.reportIssueFrameContainerFl.id, TAG_REPORT_ISSUE_FRAGMENT, false, ReportIssueFragment())
    }

    override fun onCleanup() {

    }


}

private const val TAG_REPORT_ISSUE_FRAGMENT = "REPORT_ISSUE_FRAGMENT"
