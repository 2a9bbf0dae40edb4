package pl.calnenex.carsharing.ui.payments

import account.AccountService
import javax.inject.Inject
import mvp.BasePresenter
import app.welcome.ProfileActionListener
import app.welcome.Refreshable
import app.welcome.UserStateListener

class PaymentsPresenter @Inject constructor(
    private val accountLogic: AccountService
) : BasePresenter<PaymentsView, Any>(), Refreshable {

    override fun refresh() {
        // A refresh first ends the add-card flow, then subscribes to the user state again and
        // keeps the subscription in disposables.
        view?.finishAddCard()
        eb.a_2.a(
            accountLogic.observeUserState(view, UserStateListener, ProfileActionListener),
            disposables
        )
    }
}
