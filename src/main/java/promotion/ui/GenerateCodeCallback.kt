/*
 * Handles a successful code-generation response. The presenter's view, if attached, shows the code
 * image and the expiration date formatted as day.month.year, hour:minute. The event is logged with
 * the promotion id, and any details HTML is then shown.
 */
package promotion.ui

import app.format.DateFormatter
import pl.calnenex.carsharing.data.api.promotions.GenerateCodeResponse

class GenerateCodeCallback(
    private val presenter: OfferDetailsPresenter,
    private val promotionId: Int
) : (GenerateCodeResponse) -> Unit {

    override fun invoke(response: GenerateCodeResponse) {
        presenter.view?.showPromotionCode(
            response.codeImageUrl,
            DateFormatter.formatDate(regularDate = response.expirationDate, format = "dd.MM.yyyy, HH:mm")
        )
        presenter.analyticsManager.logPromotionCodeGenerated(promotionId, response.details)

        response.details?.let {
            presenter.view?.showDetailsHtml(it)
        }
    }
}
