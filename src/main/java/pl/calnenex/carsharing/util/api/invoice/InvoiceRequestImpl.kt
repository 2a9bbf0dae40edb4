package pl.calnenex.carsharing.util.api.invoice

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.DialogHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.account.CollectiveInvoiceStatus
import pl.calnenex.carsharing.data.api.invoice.InvoiceCompanyData
import pl.calnenex.carsharing.data.api.invoice.InvoiceRequestData
import pl.calnenex.carsharing.data.api.invoice.InvoiceResponse
import pl.calnenex.carsharing.data.main.Invoices

/**
 * Every method uses one chain: work subscribed on Schedulers.io(), results observed on
 * AndroidSchedulers.mainThread(), view?.showRetry() on subscribe and view?.finishFlow() on termination. A
 * null view skips both view calls.
 */
class InvoiceRequestImpl(
    private val service: InvoiceService
) : InvoiceRequest {

    /**
     * finishFlow is in doAfterTerminate, so it runs after the success or error callback, not
     * before it.
     */
    override fun getData(
        view: DialogHost?,
        onSuccessCallback: (data: InvoiceResponse) -> Unit,
        onSpecificErrorCallback: (e: Failure) -> Unit
    ) = service.userInvoiceData
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailureDefaults(view, onSuccessCallback, onSpecificErrorCallback)

    override fun getReservationInvoice(
        reservationId: Long,
        view: DialogHost?,
        onSuccessCallback: (data: Invoices) -> Unit,
        onErrorCallback: (e: Failure) -> Unit
    ) = service.getReservationInvoice(reservationId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)

    /**
     * No error callback is passed, so subscribeWithFailureDefaults handles every failure through
     * view alone.
     */
    override fun getCompanyDataByNip(
        nip: String,
        view: DialogHost?,
        onSuccessCallback: (data: InvoiceCompanyData) -> Unit
    ) = service.getDataFrom(nip)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailureDefaults(view, onSuccessCallback)

    /**
     * postUserInvoiceData returns a Completable with no value, so this uses completeWithFailure
     * and onSuccessCallback takes no argument.
     */
    override fun sendNewData(
        invoice: InvoiceRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (e: Failure) -> Unit
    ) = service.postUserInvoiceData(invoice)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .completeWithFailure(view, onSuccessCallback, onSpecificErrorCallback)

    override fun getCollectiveInvoiceState(
        view: DialogHost?,
        onSuccessCallback: (data: CollectiveInvoiceStatus) -> Unit,
        onErrorCallback: (e: Failure) -> Unit
    ) = service.collectiveInvoiceStatus
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showRetry() }
        .doAfterTerminate { view?.finishFlow() }
        .subscribeWithFailureDefaults(view, onSuccessCallback, onErrorCallback)

    companion object {
        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideCollectiveInvoiceView(view: DialogHost?) {
            view?.dismissLoader()
        }

        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideCompanyDataView(view: DialogHost?) {
            view?.dismissLoader()
        }

        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideDataView(view: DialogHost?) {
            view?.dismissLoader()
        }

        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideReservationInvoiceView(view: DialogHost?) {
            view?.dismissLoader()
        }

        /** Closes the loader the request showed on [view] once the call has ended. */
        @JvmStatic
        fun hideSendNewDataView(view: DialogHost?) {
            view?.dismissLoader()
        }
    }
}
