package pl.calnenex.carsharing.util.api.fault

import iq.f_2
import iq.o_2
import iq.t_2
import ma.a_2
import ma.p_2
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport

interface FaultService {

    @f_2("eaw-fault/api/fault")
    fun getFaultOptions(@t_2("qrCode") qrCode: String? = null): p_2<List<Fault>>

    @o_2("/eaw-fault/api/fault-report")
    fun sendFaultReport(@iq.a_2 faultReport: FaultReport): a_2
}
