/*
 * A dialog in the white dialog theme that the user cannot dismiss by cancelling; it shows a title
 * passed in its arguments and wires its OK button to a fragment action listener.
 */
package pl.calnenex.carsharing.ui.reportIssue

import app.maintenance.BaseDialogFragment2
import app.maintenance.viewBinding
import pl.calnenex.carsharing.databinding.DialogReportIssueBinding
import pl.express.traficar.R
import reportissue.FragmentActionClickListener

class ReportIssueDialog : BaseDialogFragment2() {
    override fun getTheme() = R.style.DialogWhiteTheme

    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun getLayoutResId() = R.layout.dialog_report_issue

    override fun onViewReady() {
        binding.reportIssueDialogOkBtn.setOnClickListener(FragmentActionClickListener(this, 0))
        // With no arguments or no title key, null is set, which a TextView shows as empty text.
        binding.reportIssueDialogSubTitleTv.text = arguments?.getString(ARGUMENT_DESCRIPTION_TITLE)
    }

    private val binding by viewBinding(DialogReportIssueBinding::bind)

    companion object
}

internal const val ARGUMENT_DESCRIPTION_TITLE = "ReportIssueDialog.Title"
