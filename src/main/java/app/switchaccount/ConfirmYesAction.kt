/*
 * Runs when the user confirms a deletion. It starts deleting the profile for the email through the
 * presenter's account logic and adds that subscription to the presenter's disposables, so the
 * request is released along with them.
 */
package app.switchaccount

import app.toast.NotificationBar
import rx.RxUtils.addTo

internal class ConfirmYesAction(
    private val fragment: SwitchAccountFragment,
    private val email: String,
    private val dialog: NotificationBar,
) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter
        // On success the account list is reloaded, on failure an error is shown.
        addTo(
            presenter.accountLogic.deleteProfile(
                presenter.accountView,
                email,
                LoadAccountsAction(presenter, 0),
                CallbackDispatcher(presenter, 0),
            ),
            presenter.disposables,
        )
        // The bar is hidden as soon as the request starts, without waiting for its result.
        dialog.hideAnimated()
    }
}
