package app.callbacks

import app.discounts.DiscountPresenter
import pl.calnenex.carsharing.data.common.DiscountItem

/**
 * Success callback that stores a loaded result in [target] and shows it; [kind] selects the
 * target: 1 is a [DiscountPresenter] receiving the discount list after a preferred discount was
 * set.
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
            else -> throw IllegalArgumentException("AddressHandler kind $kind has no target type")
        }
    }
}
