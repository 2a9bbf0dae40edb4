package app.callbacks

import app.cards.PaymentCardsContract
import app.discounts.DiscountPresenter
import pl.calnenex.carsharing.data.api.account.CompanyEmail
import pl.calnenex.carsharing.data.common.DiscountItem

/**
 * Success callback that stores a loaded result in [target] and shows it; [kind] selects the
 * target: 1 is a [DiscountPresenter] receiving the discount list after a preferred discount was
 * set; 2 is a [PaymentCardsContract] receiving the company invoice e-mail.
 */
class AddressHandler(private val target: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            1 -> {
                val presenter = target as DiscountPresenter
                @Suppress("UNCHECKED_CAST")
                presenter.discounts = result as List<DiscountItem>
                presenter.view?.showDiscounts(presenter.discounts)
            }
            2 -> {
                (target as PaymentCardsContract).onCompanyEmail((result as CompanyEmail).email)
            }
            else -> throw IllegalArgumentException("AddressHandler kind $kind has no target type")
        }
    }
}
