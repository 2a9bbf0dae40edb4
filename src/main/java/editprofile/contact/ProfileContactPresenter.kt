/*
 * Holds state shared across the contact-edit screen: the fragment sets the mail flag, and
 * InputChangeListener writes pendingInput.
 */
package editprofile.contact

import account.AccountService2
import app.maintenance.ScreenPresenter
import javax.inject.Inject

class ProfileContactPresenter @Inject constructor(
	val accountLogic: AccountService2
)
	: ScreenPresenter<ProfileContactView, ProfileContactNavigator>()
{

	var isChangeMailFlow: Boolean = true

	var pendingInput: String? = null
}
