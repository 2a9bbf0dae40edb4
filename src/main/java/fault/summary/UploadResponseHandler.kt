/*
 * Records one finished upload for a fault, and when the number of finished uploads reaches
 * totalUploads, submits the report.
 */
package fault.summary

import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.api.reportIssue.UploadFileResponse

class UploadResponseHandler(
    private val fault: SummaryFault,
    private val presenter: SummaryProblemPresenter,
    private val totalUploads: Int
) : (UploadFileResponse) -> Unit {

    override fun invoke(response: UploadFileResponse) {

        presenter.uploadedFileMaps.add(mapOf(response.fileId to fault.id))
        // The prefix increment compares the new count, so with totalUploads set to 2 the second
        // response triggers the submit.
        if (++presenter.pendingUploads == totalUploads) {
            presenter.submitReport()
        }

    }
}
