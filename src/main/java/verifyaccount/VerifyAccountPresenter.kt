/*
 * Requests the verification strategies from the account service as soon as it is built and pushes
 * them, as a mutable list, to its view's showStrategies. It also exposes the account service and
 * analytics manager that the dialog's click handlers call directly.
 */
package verifyaccount

import account.AccountService2
import app.analytics.AnalyticsRegistrationManager
import app.maintenance.BasePresenter
import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.resources.MapViewState
import javax.inject.Inject
import views.CardsView
import pl.calnenex.carsharing.data.api.account.VerificationStrategiesResponse

class VerifyAccountPresenter @Inject constructor(val accountLogic: AccountService2, val configuration: MapViewState, val analyticsManager: AnalyticsRegistrationManager): BasePresenter<LoadingDialogHost, Any>(), CardsView {

    init {
        accountLogic.fetchCars(view, {
            responseIn: VerificationStrategiesResponse -> (view as VerifyAccountListView?)?.showStrategies(responseIn.strategies.toMutableList())
        }, {

        })
    }

    /**
     * Both setters cast to VerifyAccountListView, so any other view throws, and each call logs one
     * screen view.
     */
    override fun bindView(view: DialogHost) {
        super.setView(view as VerifyAccountListView)
        analyticsManager.trackScreenViewed()
    }

    override fun setView(view: LoadingDialogHost) {
        super.setView(view as VerifyAccountListView)
        analyticsManager.trackScreenViewed()
    }

}
