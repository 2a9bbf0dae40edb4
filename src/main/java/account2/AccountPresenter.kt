package account2

import account.AccountService2
import app.analytics.EventSink
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView2
import app.resources.ResourceProvider
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    private val resProvider: ResourceProvider,
    private val analytics: EventSink,
    private val accountLogic: AccountService2
) :
    ScreenPresenter<ScreenView2, Any>() {

    var items: ArrayList<Any>? = null

    override fun bindView(view: DialogHost) {
        // Both entry points forward to the same ScreenPresenter.attachView and log one screen
        // view; the view must be a LanguagesView or the cast throws.
        super<ScreenPresenter>.attachView(view as LanguagesView)
        analytics.logScreenView()
    }

    override fun attachView(view: ScreenView2) {
        super<ScreenPresenter>.attachView(view as LanguagesView)
        analytics.logScreenView()
    }
}
