/*
 * On a successful car model response, stores the current time through setRefreshInterval, then
 * rebuilds the filter lists with applyCarModels.
 */
package app.resources

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.data.api.car.CarModelResponse

internal class CarModelsConsumer(
    private val updater: CacheUpdater
) : Consumer<CarModelResponse> {
    override fun accept(response: CarModelResponse) {
        updater.config.setRefreshInterval(System.currentTimeMillis())
        CacheUpdater.applyCarModels(updater, response)
    }
}
