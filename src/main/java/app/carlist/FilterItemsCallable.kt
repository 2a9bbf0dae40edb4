/*
 * Builds the list shown in the filter panel. Each CarFilter becomes a Models item, with electric
 * or standard switch colours. The models are grouped by type into owner.filterState, a side effect
 * other code can read. For each configured car type the list gets a Types header and then that
 * type's models. Models whose type is not in config.carTypes never appear.
 */
package app.carlist

import java.util.concurrent.Callable
import pl.calnenex.carsharing.data.api.model.CarFilter
import pl.calnenex.carsharing.data.common.CarFilterItem
import pl.express.traficar.R

class FilterItemsCallable (private val owner: CarListRepository, private val filterList: ArrayList<CarFilter>): Callable<List<CarFilterItem>> {
    override fun call(): List<CarFilterItem> {
        val switchBackground = owner.resourceProvider.getColorStateList(R.color.filter_switch_bg)
        val switchThumb = owner.resourceProvider.getColorStateList(R.color.filter_switch_thumb)
        val electricSwitchBackground = owner.resourceProvider.getColorStateList(R.color.filter_switch_electric_bg)
        val electricSwitchThumb = owner.resourceProvider.getColorStateList(R.color.filter_switch_electric_thumb)
        val filters = filterList
            .map {
                CarFilterItem.Models(
                    name = it.name,
                    carTypeId = it.carTypeId,
                    carModelId = it.carModelId,
                    showOnMap = it.showOnMap,
                    isElectric = it.isElectric,
                    trackColorStateList = if(it.isElectric == true) electricSwitchBackground else switchBackground,
                    thumbColorStateList = if(it.isElectric == true) electricSwitchThumb else switchThumb,
                    isHidden = it.isHidden
                )
            }
        owner.filterState = filters.groupBy { it.carTypeId }
        val carTypes = ArrayList<CarFilterItem>()
        owner.config.carTypes.forEach { filterType ->
            val models = owner.filterState?.get(filterType.id)
            // a type without models keeps its switch checked
            val switchElectric = models?.any { it.showOnMap } ?: true
            // The header's hidden flag follows the type's first model, or false when it has none.
            carTypes.add(CarFilterItem.Types(
                typeId = filterType.id,
                type = filterType.filterName,
                isModelHidden = models?.firstOrNull()?.isHidden ?: false,
                showCars = switchElectric
            ))

            models?.let {
                // drop model 2 and show model 17 under the Clio name
                if(filterType.id == 1L){
                    val typeModels = it.filter{ it.carModelId != 2L }.map { if (it.carModelId == 17L) it.copy(name = owner.resourceProvider.getString(R.string.car_name_clio)) else it }
                    carTypes.addAll(typeModels)
                }
                else
                carTypes.addAll(it)
            }
        }

        // The final pass removes model 2 from every type and every hidden model, but keeps the
        // Types headers. Example: type 3 with models [a hidden, b] yields header, b.
        return carTypes.filterNot { it is CarFilterItem.Models && (it.carModelId == 2L || it.isHidden == true) }
    }
}
