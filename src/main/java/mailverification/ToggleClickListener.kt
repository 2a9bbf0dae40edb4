/*
 * Click listener shared by two screens, chosen by action. Action 0 tells the registration router
 * that registration is done and records that event. Other values record toggle on or off from the
 * card presenter's expanded flag, then post the regulations event.
 */
package mailverification

import android.view.View
import accountform.AccountFormView
import accountform.CardInfoFragment
import accountform.CardInfoPresenter
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.payments.LinkEvent

class ToggleClickListener(
	val host: BaseScreenFragment, 
	val action: Int
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> {
				host as MailVerificationFragment
				val p = host.mPresenter
				(p.router as RegistrationView?)?.onRegistrationDone()
				p.analyticsManager.trackRegistrationDone()
			}
			else -> {
				// isExpanded is only read here, so the tracked direction depends on the presenter
				// having already updated it.
				host as CardInfoFragment
				(host.presenter as CardInfoPresenter).let { p ->
					if (p.isExpanded) p.eventSink.trackToggleOn()
					else p.eventSink.trackToggleOff()
					(p.view as AccountFormView?)?.postEvent(LinkEvent.RegulationsEvent)
				}
			}
		}
	}
}
