/*
 * Declares a holder for a working list of faults, a list of summary faults and a chosen category,
 * plus two network calls, sending a report and loading fault options. Each call reports through
 * callbacks and returns a Disposable, which the caller keeps to cancel the request.
 */
package app.fault2

import app.errormap.Failure
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import faults2.ReportProblemDispatcher
import faults2.ShowErrorAction
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.common.PhotoObject

interface FaultRepository {
    fun getCategory(): String
    fun clearCategory()
    fun removeFault(fault: Fault)
    fun sendFaultReport(
        faultReport: FaultReport,
        dialogHost: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable

    /**
     * The category given here is what the implementation later returns from getCategory, with null
     * stored as empty.
     */
    fun loadFaultOptions(
        category: String?,
        dialogHost: ScreenView2?,
        onSuccessCallback: ReportProblemDispatcher,
        onErrorCallback: ShowErrorAction
    ): Disposable

    fun addFault(fault: Fault)
    fun getSummaryFaults(): ArrayList<SummaryFault>
    fun clearSummaryFaults()
    fun clearFaults()
    fun addSummaryFaults(summaryFaults: ArrayList<SummaryFault>)
    fun removeSummaryFault(id: String, name: String)
    fun getFaults(): ArrayList<Fault>
    fun attachPhoto(photoObject: PhotoObject, fault: SummaryFault)
}
