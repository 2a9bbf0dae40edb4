/*
 * Forwards both fault calls to FaultService and only moves their subscription to the io scheduler.
 * No observeOn is applied, so callers must switch threads themselves before touching the UI.
 */
package pl.calnenex.carsharing.util.api.fault

import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport

class FaultRequestImpl @Inject constructor(private val faultService: FaultService) : FaultRequest {

    override fun getFaultOptions(qrCode: String?): Single<List<Fault>> {
        // Retrofit omits a null query parameter, so a null qrCode sends no qrCode at all.
        return faultService.getFaultOptions(qrCode).subscribeOn(Schedulers.io())
    }

    override fun sendFaultReport(faultReport: FaultReport): Completable {
        // Uses j instead of k because this call returns Schedulers, not Single.
        return faultService.sendFaultReport(faultReport).subscribeOn(Schedulers.io())
    }
}
