/*
 * Rebuilds the stored filters whenever a CarModelResponse arrives. The filter model gets one
 * visible CarFilter per car model, and the radar filter gets the same entries with only model type
 * 1 left visible. The types and models are then stored in config, where CarResponseMapper and
 * FilterItemsCallable read them.
 */
package app.carlist

import pl.calnenex.carsharing.data.api.car.CarModelResponse
import pl.calnenex.carsharing.data.api.model.CarFilter
import io.reactivex.rxjava3.functions.Function

class CarModelsToFilters(private val owner: CarListRepository): Function<CarModelResponse, Unit> {


    override fun apply(param: CarModelResponse) {
        val config = owner.config
        val filterModel = config.filterModel
        val modelFilters = filterModel.carFilters
        modelFilters.clear()
        // Each model starts with showOnMap true; isHidden is taken from the model type with the
        // matching id, or is null when no type matches.
        modelFilters.addAll(
            param.carModels.map { carModel ->
                val filterHidden = param.carModelTypes.firstOrNull { carModel.carModelTypeId == it.id }
                CarFilter(
                    carModel.name,
                    carModel.carModelTypeId.toLong(),
                    true,
                    carModel.id,
                    filterHidden?.isFiltersHidden,
                    carModel.isElectric
                )
            }
        )
        config.filterModel = filterModel
        // reset state of filter showOnMap
        filterModel.carFilters.map {
            if(it.carTypeId != 1L) it.showOnMap = false
            it
        }.let {
            config.radarFilter.run {
                carFilters = ArrayList(it)
                config.radarFilter = this
            }
        }
        // Records when the models were last refreshed.
        System.currentTimeMillis().also { owner.config.carModelUpdateDate = it } //reset the timestamp
        owner.config.carTypes = param.carModelTypes
        owner.config.carModels = param.carModels
    }
}
