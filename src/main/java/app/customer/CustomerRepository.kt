package app.customer

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.DialogHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.util.api.customerService.CustomerRequestImpl

/**
 * [CustomerLogic] over the customer-service request: results come back on the main thread, and
 * failures go through the default failure handling, which shows API errors on the view.
 */
class CustomerRepository(private val customerRequest: CustomerRequestImpl) : CustomerLogic {

    override fun loadHelpOptions(
        view: DialogHost?,
        onSuccess: (List<HelpOption>) -> Unit,
        onError: (Failure) -> Unit
    ): Disposable =
        customerRequest.getHelpOptions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithFailureDefaults(view, onSuccess, onError)

    override fun submitHelpReport(
        helpOptionId: String,
        helpPhotoId: String?,
        view: DialogHost?,
        onSuccess: () -> Unit,
        onError: (Failure) -> Unit
    ): Disposable =
        customerRequest.sendHelpRequest(helpOptionId, helpPhotoId)
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onSuccess, onError)
}
