/*
 * Lets the presenter and callbacks open the camera, redraw the faults or leave for the main
 * screen.
 */
package fault.summary

import pl.calnenex.carsharing.data.api.fault.SummaryFault
import app.maintenance.ScreenView

interface SummaryProblemView : ScreenView {

    fun openCamera(fault: SummaryFault)

    fun showSummaryFaults(summaryFaults: List<SummaryFault>)

    fun openMainScreen()
}
