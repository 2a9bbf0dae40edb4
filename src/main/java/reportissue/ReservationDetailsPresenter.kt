package reportissue

import carfilter.FilterPresenter
import pl.calnenex.carsharing.data.common.CarFilterItem

/**
 * Receives the built filter items. Kind 1 expects a FilterPresenter, which keeps the items as the
 * current filtered list and shows them; other kinds leave the items unused.
 */
class ReservationDetailsPresenter(private val target: Any, private val kind: Int) : (List<CarFilterItem>) -> Unit {
    override fun invoke(items: List<CarFilterItem>) {
        if (kind == 1) {
            with(target as FilterPresenter) {
                filteredCars = items
                view?.showFilterList(items)
            }
        }
    }
}
