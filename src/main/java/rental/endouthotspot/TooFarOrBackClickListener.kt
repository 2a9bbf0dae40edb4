/*
 * A shared click handler. Code 0 reports TOO_FAR to the end-ride dialog. Any other code sends a
 * back press to the plan-reservation host's activity.
 */
package rental.endouthotspot

import android.view.View
import app.reservation6.PlanReservationFragment
import androidx.fragment.app.Fragment

class TooFarOrBackClickListener(private val host : Fragment,
								private val reasonCode : Int)
	: View.OnClickListener
{
	override fun onClick(v : View?)
	{
		when (reasonCode) {
			0 -> {
				(host as EndOutHotSpotFragment).mPresenter.view?.onReasonSelected(CancelReason2.TOO_FAR)
			}
			else -> {
				(host as PlanReservationFragment).activity?.apply {
					// Skipped when the host fragment has no activity.
					onBackPressed()
				}
			}
		}
	}

}
