/*
 * Input listener shared by two screens. Action 0 stores the value as the mail form's first name,
 * and any other action stores it as the card name. The host must match the action, or the cast
 * throws.
 */
package mailverification

import accountform.CardInfoFragment
import accountform.CardInfoPresenter
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.util.views.InputView

class InputChangeListener(
	val host: BaseScreenFragment, 
	val action: Int
) : InputView.InputListener {

	override fun onInputChanged(value: String) {
		when (action) {
			0 -> {
				host as MailVerificationFragment
				host.mPresenter.mailModel.firstName = value
			}
			else -> {
				host as CardInfoFragment
				(host.presenter as CardInfoPresenter).cardName = value
			}
		}
	}
}
