package app.privacy

import account.AccountService2
import app.maintenance.ScreenPresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.account.MarketingAgreement
import io.reactivex.rxjava3.kotlin.addTo
import elrivia.ResultHandler

class PrivacyPresenter @Inject constructor(
    val accountLogic: AccountService2
) : ScreenPresenter<PrivacyView, Any>(), PrivacyPresenterContract {

    /**
     * Starts as a default agreement. The switch listeners replace it with edited copies before
     * each save.
     */
    var marketingAgreement: MarketingAgreement = MarketingAgreement()

    fun saveMarketingAgreement() {
        // Sends the whole agreement rather than only the changed flag. The empty callback ignores
        // the result.
        (accountLogic.updateMarketingAgreement(marketingAgreement, view) {}).addTo(disposables)
    }

    /** True once the screen was paused, which dropped the calls that were still running. */
    private var paused = false

    /**
     * The screen is back in front: after a pause the agreement is loaded again, the switches
     * disabled until it answers, as when the screen was created.
     */
    fun onResume() {
        if (paused) {
            paused = false
            view?.disableSwitches()
            accountLogic.sendFeedback(view, ResultHandler(this, 2), PrivacyLoadHandler(this, 0)).addTo(disposables)
        }
    }

    /** The screen left the front: the calls still running for it are dropped. */
    fun onPause() {
        paused = true
        disposeAll()
    }
}
