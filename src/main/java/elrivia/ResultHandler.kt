package elrivia

import app.privacy.PrivacyPresenter
import pl.calnenex.carsharing.data.api.account.UserMarketingAgreement
import pl.calnenex.carsharing.data.api.solveto.SolveToHistoryResponse
import pl.calnenex.carsharing.data.common.PrivacyModel
import pro.history.ProHistoryPresenter

/**
 * Kind 1 takes the pro history for a ProHistoryPresenter target: the repository's items (sorted
 * from the stored response) and the savings totals go to its view. Kind 2 takes the loaded
 * marketing agreement for a PrivacyPresenter target: it becomes the presenter's agreement, the
 * switches show it and are enabled again. Other kinds do nothing. A target or value of the wrong
 * type throws ClassCastException.
 */
class ResultHandler(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            1 -> {
                val history = value as SolveToHistoryResponse
                val presenter = target as ProHistoryPresenter
                presenter.view?.showItems(presenter.solveToLogic.getHistoryItems())
                presenter.view?.showSavings(history.totalDiscountAmount, history.totalActions)
            }
            2 -> {
                val agreement = (value as UserMarketingAgreement).userMarketingAgreement
                val presenter = target as PrivacyPresenter
                presenter.marketingAgreement = agreement
                // The flags are push, email and text message, in PrivacyModel's order; a missing
                // flag shows as off.
                presenter.view?.showPrivacyModel(
                    PrivacyModel(
                        agreement.marketingAgreement01 == true,
                        agreement.marketingAgreement02 == true,
                        agreement.marketingAgreement03 == true
                    )
                )
                presenter.view?.enableSwitches()
            }
            else -> Unit
        }
    }
}
