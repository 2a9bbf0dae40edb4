/*
 * Callbacks that the reason listeners and setup code invoke through the presenter's view.
 */
package rental.endouthotspot

import app.maintenance.ScreenView2

interface EndOutHotSpotView : ScreenView2 {


	fun showAfterRideTexts()
	fun onReasonSelected(reason: CancelReason2)
	fun onContinue()

}
