package pl.calnenex.carsharing.util.api.customerService

import pl.calnenex.carsharing.data.api.customerService.HelpOption
import pl.calnenex.carsharing.data.api.customerService.HelpRequest
import iq.f_2
import iq.o_2
import ma.a_2
import ma.p_2

interface CustomerService {

    @f_2("/eaw-fault/api/help")
    fun getHelpOptions(): p_2<List<HelpOption>>

    /**
     * The report is the one annotated HelpRequest argument, and the call returns a_2 rather than a
     * p_2 of data.
     */
    @o_2("/eaw-fault/api/help-report")
    fun sendHelpRequest(@iq.a_2 helpRequest: HelpRequest): a_2
}
