/*
 * Presenter for PaymentsView whose refresh, exposed through Refreshable, ends the add-card flow on
 * the view and then observes the account's user state.
 */
package pl.calnenex.carsharing.ui.payments

import account.AccountService2
import javax.inject.Inject
import app.maintenance.BasePresenter
import app.welcome.ProfileActionListener
import app.welcome.Refreshable
import app.welcome.UserStateListener
import io.reactivex.rxjava3.kotlin.addTo

class PaymentsPresenter @Inject constructor(
    private val accountLogic: AccountService2
) : BasePresenter<PaymentsView, Any>(), Refreshable {

    override fun refresh() {
        // With no view attached this step is skipped, but the observation below still runs and its
        // subscription is kept in disposables.
        view?.finishAddCard()
        accountLogic.observeUserState(view, UserStateListener, ProfileActionListener).addTo(disposables)
    }
}
