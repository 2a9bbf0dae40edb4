/*
 * Declares the fault operations as Rx types: loading selectable Fault options, optionally for a QR
 * code, and submitting a FaultReport.
 */
package pl.calnenex.carsharing.util.api.fault

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.FaultReport

interface FaultRequest {

    fun getFaultOptions(qrCode: String?): Single<List<Fault>>

    fun sendFaultReport(faultReport: FaultReport): Completable
}
