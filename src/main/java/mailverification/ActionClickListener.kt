/*
 * One click listener serves two screens, chosen by action. Action 0 asks the mail verification
 * presenter to validate the form. Any other value shows the business-trip hub location on the
 * reservation summary.
 */
package mailverification

import android.view.View
import app.maintenance.BaseScreenFragment
import app.businesstrip3.BusinessTripPresenter
import app.businesstrip3.ReservationSummaryFragment

class ActionClickListener(
	val host: BaseScreenFragment, 
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> {
				// The cast throws ClassCastException if the host does not match the action.
				host as MailVerificationFragment
				host.mPresenter.validateInput()
			}
			else -> {
				host as ReservationSummaryFragment
				val p = host.mPresenter as BusinessTripPresenter
				// With no hub location, all three values are passed as null.
				p.view?.showLocation(p.hubLocation?.lat, p.hubLocation?.lon, p.hubLocation?.addressDescription)
			}
		}
	}
}
