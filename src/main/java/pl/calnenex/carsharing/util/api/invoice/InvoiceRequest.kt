/*
 * Declares the invoice calls a screen makes: reading the user's invoice data, a reservation's
 * invoices, the collective invoice status and company data by nip, and sending new invoice data.
 * Results and failures arrive through callbacks, and the returned Disposable lets the caller
 * cancel the request.
 */
package pl.calnenex.carsharing.util.api.invoice

import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.account.CollectiveInvoiceStatus
import pl.calnenex.carsharing.data.api.invoice.InvoiceCompanyData
import pl.calnenex.carsharing.data.api.invoice.InvoiceRequestData
import pl.calnenex.carsharing.data.api.invoice.InvoiceResponse
import pl.calnenex.carsharing.data.main.Invoices

interface InvoiceRequest {
    fun getCollectiveInvoiceState(
        view: DialogHost?,
        onSuccessCallback: (data: CollectiveInvoiceStatus) -> Unit,
        onErrorCallback: (e: Failure) -> Unit
    ): Disposable

    /**
     * Takes no error callback, so the implementation leaves failures to the default handling of
     * subscribeWithFailureDefaults.
     */
    fun getCompanyDataByNip(
        nip: String,
        view: DialogHost?,
        onSuccessCallback: (data: InvoiceCompanyData) -> Unit
    ): Disposable

    fun getData(
        view: DialogHost?,
        onSuccessCallback: (data: InvoiceResponse) -> Unit,
        onSpecificErrorCallback: (e: Failure) -> Unit
    ): Disposable

    fun getReservationInvoice(
        reservationId: Long,
        view: DialogHost?,
        onSuccessCallback: (data: Invoices) -> Unit,
        onErrorCallback: (e: Failure) -> Unit
    ): Disposable

    /**
     * The success callback carries no data because the upload yields a Completable.
     */
    fun sendNewData(
        invoice: InvoiceRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (e: Failure) -> Unit
    ): Disposable
}
