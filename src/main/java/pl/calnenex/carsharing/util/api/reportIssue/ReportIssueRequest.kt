/*
 * Callback-based contract for loading fault types and sending a fault report, each returning a
 * Disposable so the caller can cancel the pending request. In ReportIssueRequestImpl, the host
 * gets showRetry on subscribe and finishFlow after the request ends, and is skipped when null.
 */
package pl.calnenex.carsharing.util.api.reportIssue

import app.errormap.Failure

import io.reactivex.rxjava3.disposables.Disposable

import pl.calnenex.carsharing.data.api.reportIssue.FaultTypeResponse
import pl.calnenex.carsharing.data.api.reportIssue.SendReportRequestData

import app.maintenance.DialogHost

interface ReportIssueRequest {
    fun getPossibleFaultTypes(
        view: DialogHost?,
        onSuccessCallback: (FaultTypeResponse) -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable

    fun sendReport(
        sendReportRequestData: SendReportRequestData,
        view: DialogHost?, onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable
}
