/*
 * Keeps the report-issue presenter's description in step with the text field and refreshes the
 * counter under the field on each edit.
 */
package reportissue

import android.text.Editable
import android.text.TextWatcher
import pl.calnenex.carsharing.databinding.FragmentReportIssueBinding
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueFragment
import pl.express.traficar.R

class DescriptionTextWatcher(
    val reportIssueFragment: ReportIssueFragment,
    val binding: FragmentReportIssueBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Stores the whole current text, so the send step's empty-description check sees exactly
        // what is typed.
        reportIssueFragment
            .mPresenter
            .description = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes the character count, for example 11 for "brake noise"; a null sequence passes
        // null as the format argument.
        binding.errorText.text = reportIssueFragment.getString(R.string.report_issue_words_count, s?.length)
    }
}
