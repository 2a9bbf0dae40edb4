/*
 * Declares the screen updates of the fault flow: submit button state, list contents, helpline
 * dialing and returning to the main screen.
 */
package faults2

import pl.calnenex.carsharing.data.api.fault.Fault
import app.maintenance.ScreenView

interface FaultReportView: ScreenView {
    fun updateSubmitCount(count: Int)
    fun refreshFaults(faults: List<Fault>)
    fun disableSubmit()
    fun callHelpline()
    fun displayFaults(items: List<Fault>)
    fun navigateToMainScreen()
}
