/*
 * Handles a phone update result: success opens the profile-updated screen, any other failure shows
 * the phone error, and the flow finishes either way.
 */
package editprofile.contact

import app.errormap.Failure
import app.errormap.NoFailureInstance
import pl.express.traficar.R

class PhoneUpdateResultHandler(private val presenter: ProfileContactPresenter)
	: (Failure) -> Unit
{
	override fun invoke(failure: Failure) {
		if(failure == NoFailureInstance) {
			presenter.router?.showProfileUpdated()
		} else {
			presenter.view?.showInfoRes(R.string.edit_profile_contact_phone_error)
		}

		presenter.view?.finishFlow()
	}
}
