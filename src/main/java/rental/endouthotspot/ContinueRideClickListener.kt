/*
 * Asks the presenter's view to continue the ride, and does nothing while that view is null.
 */
package rental.endouthotspot

import android.view.View

class ContinueRideClickListener(private val fragment : EndOutHotSpotFragment) : View.OnClickListener
{
	override fun onClick(v : View?)
	{
		fragment.mPresenter.view.apply {
			this?.onContinue()
		}
	}
}
