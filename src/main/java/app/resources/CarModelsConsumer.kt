package app.resources

import util.function.c_2
import pl.calnenex.carsharing.data.api.car.CarModelResponse

internal class CarModelsConsumer(
    private val updater: CacheUpdater
) : c_2<CarModelResponse> {
    override fun accept(response: CarModelResponse) {
        // Current epoch milliseconds are stored before the models are applied.
        updater.config.setRefreshInterval(System.currentTimeMillis())
        CacheUpdater.applyCarModels(updater, response)
    }
}
