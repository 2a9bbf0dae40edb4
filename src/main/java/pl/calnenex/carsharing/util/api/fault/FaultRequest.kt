package pl.calnenex.carsharing.util.api.fault

import ma.a_2
import ma.p_2
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport

interface FaultRequest {

    /**
     * qrCode may be null; the implementation forwards it to FaultService unchanged.
     */
    fun getFaultOptions(qrCode: String?): p_2<List<Fault>>

    fun sendFaultReport(faultReport: FaultReport): a_2
}
