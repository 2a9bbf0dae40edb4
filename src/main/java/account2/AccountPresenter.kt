/*
 * Presenter for a languages screen: whether it receives its view as a dialog host or directly, it
 * hands the view to the base screen presenter and then logs one screen-view event, so each attach
 * records a view.
 */
package account2

import pl.calnenex.carsharing.data.common.LanguageItem

import account.AccountService2
import app.analytics.EventSink
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.maintenance.ScreenView2
import app.resources.ResourceProvider
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    val resProvider: ResourceProvider,
    private val analytics: EventSink,
    val accountLogic: AccountService2
) :
    ScreenPresenter<LanguagesView, Any>() {

    var items: List<LanguageItem>? = null

    /**
     * The host is cast to LanguagesView, so a host of any other type throws ClassCastException
     * before the analytics event is logged.
     */
    override fun bindView(view: DialogHost) {
        super<ScreenPresenter>.attachView(view as LanguagesView)
        analytics.logScreenView()
    }

    override fun attachView(view: LanguagesView) {
        super<ScreenPresenter>.attachView(view as LanguagesView)
        analytics.logScreenView()
    }
}
