package pl.calnenex.carsharing.util.api.fault

import javax.inject.Inject
import kb.a_2
import ma.p_2
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport

class FaultRequestImpl @Inject constructor(private val faultService: FaultService) : FaultRequest {

    override fun getFaultOptions(qrCode: String?): p_2<List<Fault>> {
        // Forwards qrCode as given, including null, so FaultService's default value is never used
        // here.
        return faultService.getFaultOptions(qrCode).k(a_2.c)
    }

    override fun sendFaultReport(faultReport: FaultReport): ma.a_2 {
        // Uses j instead of k because this call returns a_2, not p_2.
        return faultService.sendFaultReport(faultReport).j(a_2.c)
    }
}
