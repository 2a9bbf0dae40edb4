/*
 * Declares the routes of the fault-reporting flow: opening a nested fault list, showing the fault
 * summary and starting photo capture.
 */
package faults2

import pl.calnenex.carsharing.data.api.fault.Fault
import pl.calnenex.carsharing.data.api.fault.SummaryFault
import app.maintenance.NavigationRouter

interface FaultReportNavigator: NavigationRouter {
    fun openFaultList(title: String, faults: List<Fault>)
    fun showFaultSummary(summaryFaults: List<SummaryFault>)
    fun openPhotoCapture(faults: ArrayList<Fault>)
}
