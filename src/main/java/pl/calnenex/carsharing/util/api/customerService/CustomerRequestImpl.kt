package pl.calnenex.carsharing.util.api.customerService

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.customerService.HelpRequest
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomerRequestImpl @Inject constructor(private val customerService: CustomerService) :
    CustomerRequest {
    override fun getHelpOptions(): Single<List<HelpOption>> = customerService.getHelpOptions()
        .subscribeOn(Schedulers.io())

    /**
     * Both ids go into one HelpRequest, the single annotated argument of
     * CustomerService.sendHelpRequest. This call uses j(Schedulers.io()), while the list call uses k.
     */
    override fun sendHelpRequest(helpOptionId: String, helpPhotoId: String?): Completable =
            customerService.sendHelpRequest(helpRequest = HelpRequest(helpOptionId, helpPhotoId))
        .subscribeOn(Schedulers.io())
}
