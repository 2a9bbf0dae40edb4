package radar.filter

import pl.calnenex.carsharing.data.common.radar.RadarFilterModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class CarModelsFallbackAction(
    private val presenter: RadarFilterPresenter
) : () -> Unit {

    /**
     * Rebuilds the list from the saved filter, or from a default model when none is saved, and
     * shows it as it is, without loading the models again.
     */
    override fun invoke() {
        presenter.run {
            val carFilters = config.radarFilter?.carFilters ?: RadarFilterModel().carFilters
            val onSuccessCallback = FilterItemsCallback(presenter, loadModels = false)
            carLogic.buildCarMarkers(carFilters).subscribeBy(onError = { view?.showNoCarsError() }, onSuccess = onSuccessCallback).addTo(disposables)
        }
    }
}
