/*
 * Keeps fault selection state in memory and wraps the fault request calls in RxJava chains whose
 * results arrive on the Android main thread. The faults and summaryFaults lists and the category
 * are plain mutable fields that nothing synchronizes. The getters hand out these live lists, so
 * changes a caller makes to them change the repository. Both network methods call the host's
 * showRetry when subscribed and run a task after the chain ends. They return the Disposable from
 * the failure-aware subscribe helpers.
 */
package app.fault2

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailure
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import faults2.ReportProblemDispatcher
import faults2.ShowErrorAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.util.api.account.AccountTask
import pl.calnenex.carsharing.util.api.file.FileReleaseTask
import pl.calnenex.carsharing.util.api.fault.FaultRequestImpl
import javax.inject.Inject

class FaultRepositoryImpl @Inject constructor(private val faultRequest: FaultRequestImpl) : FaultRepository {
    private val faults = ArrayList<Fault>()
    private val summaryFaults = ArrayList<SummaryFault>()
    /**
     * An empty string means no category; clearCategory and a null argument to loadFaultOptions
     * both restore it.
     */
    private var category = ""

    override fun getCategory(): String = category

    override fun clearCategory() {
        category = ""
    }

    override fun removeFault(fault: Fault) {
        faults.remove(fault)
    }

    override fun sendFaultReport(
        faultReport: FaultReport,
        dialogHost: DialogHost?,
        onSuccessCallback: () -> Unit,
        onErrorCallback: (Failure) -> Unit
    ): Disposable {
        val request = faultRequest.sendFaultReport(faultReport)
        // observeOn comes before the hooks, so doAfterTerminate and the callbacks run on the main
        // thread, while doOnSubscribe runs on the thread that subscribes.
        return request.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(FaultSendCallback(dialogHost))
            .doAfterTerminate(AccountTask(dialogHost, 1))
            .completeWithFailure(dialogHost, onSuccessCallback, onErrorCallback)
    }

    override fun loadFaultOptions(
        category: String?,
        dialogHost: ScreenView2?,
        onSuccessCallback: ReportProblemDispatcher,
        onErrorCallback: ShowErrorAction
    ): Disposable {
        // The category is stored before the request starts, so getCategory returns it even if
        // loading fails.
        this.category = category ?: ""
        val faultOptions = faultRequest.getFaultOptions(category)
        return faultOptions.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(FaultSendCallback(dialogHost))
            .doAfterTerminate(FileReleaseTask(dialogHost, 1))
            .subscribeWithFailure(dialogHost, onSuccessCallback, onErrorCallback, false)
    }

    /**
     * Runs once per subscription and does nothing when the host is null.
     */
    private class FaultSendCallback(private val dialogHost: DialogHost?) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            dialogHost?.showRetry()
        }
    }

    override fun addFault(fault: Fault) {
        faults.add(fault)
    }

    override fun getSummaryFaults(): ArrayList<SummaryFault> = summaryFaults

    override fun clearSummaryFaults() {
        summaryFaults.clear()
    }

    override fun clearFaults() {
        faults.clear()
    }

    override fun addSummaryFaults(summaryFaults: ArrayList<SummaryFault>) {
        this.summaryFaults.addAll(summaryFaults)
    }

    override fun removeSummaryFault(id: String, name: String) {
        // Matches on both name and id and removes only the first match; with no match, null is
        // passed and the list stays unchanged.
        val fault = summaryFaults.firstOrNull { it.name == name && it.id == id }
        summaryFaults.remove(fault)
    }

    override fun getFaults() = faults

    override fun attachPhoto(photoObject: PhotoObject, fault: SummaryFault) {
        // Matches by name only, so every entry with that name gets the photo. Replacing elements
        // with set during forEachIndexed leaves the list size unchanged, so the iteration keeps
        // going.
        summaryFaults.forEachIndexed { index, it ->
            if (it.name == fault.name) {
                summaryFaults[index] = it.copy(photoObject = photoObject)
            }
        }
    }
}
