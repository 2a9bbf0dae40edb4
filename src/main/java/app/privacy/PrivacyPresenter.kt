package app.privacy

import account.AccountService2
import app.maintenance.ScreenPresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.account.MarketingAgreement
import io.reactivex.rxjava3.kotlin.addTo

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
}
