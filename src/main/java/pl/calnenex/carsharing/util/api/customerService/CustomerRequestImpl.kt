package pl.calnenex.carsharing.util.api.customerService

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.customerService.HelpRequest
import javax.inject.Inject
import kb.a_2
import ma.p_2

class CustomerRequestImpl @Inject constructor(private val customerService: CustomerService) :
    CustomerRequest {
    override fun getHelpOptions(): p_2<List<HelpOption>> = customerService.getHelpOptions()
        .k(a_2.c)

    /**
     * Both ids go into one HelpRequest, the single annotated argument of
     * CustomerService.sendHelpRequest. This call uses j(a_2.c), while the list call uses k.
     */
    override fun sendHelpRequest(helpOptionId: String, helpPhotoId: String?): ma.a_2 =
            customerService.sendHelpRequest(helpRequest = HelpRequest(helpOptionId, helpPhotoId))
        .j(a_2.c)
}
