/*
 * Applies fetched promotion details to the presenter's view. Eligible users see either the
 * generate button or their existing code, everyone else gets a disabled button, and any details
 * HTML is shown afterwards.
 */
package promotion.ui

import java.time.format.DateTimeFormatter
import pl.calnenex.carsharing.data.api.promotions.PromotionCodeStatus
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import pl.express.traficar.R

class PromotionDetailsCallback(
    private val presenter: OfferDetailsPresenter
) : (PromotionDetails) -> Unit {

    override fun invoke(details: PromotionDetails) {
        with(details) {
            when {
                // A null userFulfillConditions counts as not fulfilled, so it falls to the
                // disabled button just as NOT_AVAILABLE does. Eligible statuses other than the
                // three listed change nothing.
                userFulfillConditions == true &&
                    codeStatus != PromotionCodeStatus.NOT_AVAILABLE -> {
                    when (codeStatus) {
                        PromotionCodeStatus.NOT_GENERATED -> {
                            presenter.view?.enableActionButton()
                            presenter.view?.showActionButton()
                        }
                        PromotionCodeStatus.IN_USE, PromotionCodeStatus.USED -> {
                            presenter.view?.showPromotionCode(
                                codeImageUrl = codeImageUrl,
                                expirationDate = expirationDate?.let {
                                    it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm"))
                                } ?: ""
                            )
                        }
                        else -> {}
                    }
                }
                else -> presenter.view?.disableButton(
                    presenter.resourceProvider.getDrawable(R.drawable.bg_btn_promotion_disable)
                )
            }

            // this. selects the details property, because a plain details here would resolve to
            // the invoke parameter.
            this.details?.let {
                presenter.view?.showDetailsHtml(it)
            }
        }
    }
}
