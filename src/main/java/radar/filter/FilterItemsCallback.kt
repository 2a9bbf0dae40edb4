/*
 * Takes built filter items, stores them as the presenter's selectedItems and shows them without
 * hidden entries. If model loading is allowed and no Models entry is present, it first loads car
 * models. When that load completes, CarModelsFallbackAction rebuilds the list and passes it back
 * here with loadModels false, so the chain loads models at most once. If the load fails, the
 * current items are shown as they are.
 */
package radar.filter

import pl.calnenex.carsharing.data.common.CarFilterItem
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class FilterItemsCallback(
        private val presenter: RadarFilterPresenter,
        private val loadModels: Boolean = true
) : (List<CarFilterItem>) -> Unit {

    override fun invoke(items: List<CarFilterItem>) {
        presenter.run {
            if (loadModels && items.filterIsInstance<CarFilterItem.Models>().isEmpty()) {
                // No car models known yet: load them and build the list again, once
                val onFallback = CarModelsFallbackAction(presenter)
                carLogic.getCarModels().subscribeBy(
                        onError = {
                            selectedItems = items
                            view?.showFilterItems(RadarFilterPresenter.excludeHiddenItems(items))
                        },
                        onComplete = onFallback
                ).addTo(disposables)
            } else {
                selectedItems = items
                view?.showFilterItems(RadarFilterPresenter.excludeHiddenItems(items))
            }
        }
    }
}
