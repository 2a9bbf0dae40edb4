package pl.calnenex.carsharing.util.api.reportIssue

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailure

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers



import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.api.reportIssue.SendReportRequestData


import app.maintenance.DialogHost


/**
 * Each call shows progress on the DialogHost and ends its flow with finishFlow once the request
 * terminates.
 */
class ReportIssueRequestImpl (private val service: ReportIssueService) : ReportIssueRequest {

    /**
     * Same body as hideViewAfterFaultTypesFetch, so editing one leaves the other flow unchanged. A
     * null host skips the call.
     */
    private fun hideViewAfterSendReport(host: DialogHost?) {
        host?.finishFlow()
    }

    private fun hideViewAfterFaultTypesFetch(host: DialogHost?) {
        host?.finishFlow()
    }

    override fun getPossibleFaultTypes(
        view: DialogHost?,
        onSuccessCallback: (FaultTypeResponse) -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable {
        // Request runs in the background and is observed on the main thread
        val subscribed = service.getPossibleFaultTypes().subscribeOn(Schedulers.io())
        val observed = SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
        // Show progress on subscribe, hide it once the request terminates
        val withProgress = SingleDoOnSubscribe(observed) { view?.showRetry() }
        val observable = SingleDoAfterTerminate(withProgress) { hideViewAfterFaultTypesFetch(view) }

        return observable.subscribeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun sendReport(
        sendReportRequestData: SendReportRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable {
        // Request runs in the background and is observed on the main thread
        val subscribed = service.sendReport(sendReportRequestData).subscribeOn(Schedulers.io())
        val observed = CompletableObserveOn(subscribed, AndroidSchedulers.mainThread())
        // The CompletablePeek slots other than subscribe get these no-op values, so only the progress hook
        // does work.
        val emptyConsumer = Functions.emptyConsumer<Throwable>()
        val emptyAction = Functions.EMPTY_ACTION
        // Show progress on subscribe, hide it once the request terminates
        val observable = CompletablePeek(observed, { view?.showRetry() }, emptyConsumer, emptyAction, emptyAction, emptyAction, emptyAction)
            .doAfterTerminate { hideViewAfterSendReport(view) }

        // The success callback takes no argument because sendReport returns a Completable with no
        // body.
        return observable.completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)
    }
}
