/*
 * Closes the current flow, then opens phone verification for the number captured at construction.
 */
package editprofile.contact

class PhoneUpdateCallback(
	private val presenter: ProfileContactPresenter,
	private val phoneNumber: String
)
	: () -> Unit
{
	override fun invoke() {
		presenter.view?.finishFlow()
		presenter.router?.openPhoneVerification(phoneNumber)
	}
}
