package pl.calnenex.carsharing.util.api.reportIssue

import app.errormap.Failure
import errors.completeWithFailure
import errors.subscribeWithFailure

import kb.Schedulers

import la.AndroidSchedulers

import na.Disposable

import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.api.reportIssue.SendReportRequestData

import ua.i_2
import ua.j_2

import app.maintenance.DialogHost

import za.e_2
import za.h_2
import za.q_2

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
        val subscribed = service.getPossibleFaultTypes().k(Schedulers.c)
        val observed = q_2(subscribed, AndroidSchedulers.mainThread())
        // Show progress on subscribe, hide it once the request terminates
        val withProgress = h_2(observed) { view?.showRetry() }
        val observable = e_2(withProgress) { hideViewAfterFaultTypesFetch(view) }

        return observable.subscribeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)
    }

    override fun sendReport(
        sendReportRequestData: SendReportRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable {
        // Request runs in the background and is observed on the main thread
        val subscribed = service.sendReport(sendReportRequestData).j(Schedulers.c)
        val observed = i_2(subscribed, AndroidSchedulers.mainThread())
        // The j_2 slots other than subscribe get these no-op values, so only the progress hook
        // does work.
        val emptyConsumer = ra.a_2.d
        val emptyAction = ra.a_2.c
        // Show progress on subscribe, hide it once the request terminates
        val observable = j_2(observed, { view?.showRetry() }, emptyConsumer, emptyAction, emptyAction, emptyAction)
            .d { hideViewAfterSendReport(view) }

        // The success callback takes no argument because sendReport returns a Completable with no
        // body.
        return observable.completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)
    }
}
