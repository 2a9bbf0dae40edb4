/*
 * Collects uploaded photo ids per fault and sends the final fault report through the repository.
 * UploadResponseHandler adds one file-id-to-fault-id map per finished upload and increments
 * pendingUploads, then calls submitReport once the count reaches its expected total. submitReport
 * builds one Report per summary fault with that fault's file id and sends it. On success it shows
 * a result dialog whose button runs FinishFlowAction; on failure it shows a generic error.
 */
package fault.summary

import app.fault2.FaultRepository
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.fault.FaultReport
import pl.calnenex.carsharing.data.api.fault.Report
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.util.api.file.FileRequestImpl
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class SummaryProblemPresenter @Inject constructor(
    val faultLogic: FaultRepository,
    private val fileRequest: FileRequestImpl,
    private val resProvider: ResourceProvider
) : ScreenPresenter<SummaryProblemView, Any>(), SummaryPresenter {

    /**
     * Each entry added by UploadResponseHandler is a one-pair map from file id to fault id.
     */
    val uploadedFileMaps = mutableListOf<Map<String, String>>()
    var pendingUploads = 0

    /** The screen's strings, for the listeners that show its dialogs. */
    val context: ResourceProvider
        get() = resProvider

    /** Uploads the faults' photos before the report is sent. */
    val faultRepository: FileRequestImpl
        get() = fileRequest

    fun submitReport() {

        val report = mutableListOf<Report>()
        val faultReport = FaultReport(
            faultLogic.getCategory(),
            report
        )
        val faults = faultLogic.getSummaryFaults()
        faults.forEach { summaryFault ->
            val fileMap = uploadedFileMaps.firstOrNull { summaryFault.id in it.values }
            val fileId = fileMap?.keys?.firstOrNull()

            report.add(
                Report(summaryFault.id, fileId?.let { listOf(it) } ?: emptyList())
            )
        }

        faultLogic.sendFaultReport(faultReport, view, {
            view?.apply {
                this.dismissLoader()
                this.showDialog(
                    title = resProvider.getString(R.string.fault_result_title),
                    message = resProvider.getString(R.string.fault_result_subtitle),
                    subtitle = resProvider.getString(R.string.fault_finish_button_text),
                    onPositiveClick = FinishFlowAction(this@SummaryProblemPresenter),
                    fullImageRes = R.drawable.ic_fault_report_success
                )
            }
        }, {
            view?.apply {
                this.dismissLoader()
                this.showInfoRes(R.string.error_something_went_wrong)
            }
        }).addTo(disposables)
    }

}
