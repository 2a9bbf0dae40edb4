/*
 * Shows progress on the account view if one is attached. It then asks the account logic to send
 * the profile's email, with an empty callback, and keeps the subscription in the view model's
 * disposables.
 */
package app.switchaccount

import rx.RxUtils.addTo
import pl.calnenex.carsharing.data.api.account.UserProfile

internal class SendProfileEmailAction(
    private val viewModel: SwitchAccountViewModel,
    private val profile: UserProfile,
) : () -> Unit {
    override fun invoke() {
        viewModel.run {
            accountView?.showProgress()
            val email = profile.email
            addTo(accountLogic.sendProfileEmail(email, accountView, {}), disposables)
        }
    }
}
