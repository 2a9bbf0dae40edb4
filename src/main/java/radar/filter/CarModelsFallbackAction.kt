package radar.filter

import pl.calnenex.carsharing.data.common.radar.RadarFilterModel

class CarModelsFallbackAction(
    private val presenter: RadarFilterPresenter
) : () -> Unit {

    /**
     * Rebuilds the list from the saved filter, or from a default model when none is saved.
     */
    override fun invoke() {
        presenter.run {
            val carFilters = config.radarFilter?.carFilters ?: RadarFilterModel().carFilters
            val onSuccessCallback = FilterItemsCallback(presenter)
            eb.a_2.a(
                    eb.c_2.b(carLogic.buildCarMarkers(carFilters), eb.c_2.b_4, onSuccessCallback),
                    disposables)
        }
    }
}
