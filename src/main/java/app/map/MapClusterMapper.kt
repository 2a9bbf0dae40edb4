package app.map

import app.carlist.CarListRepository
import la.a_2
import ma.j_2
import util.function.d_2
import ya.i_2
import ya.o_2
import kotlin.collections.IndexedValue
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.express.traficar.R

/**
 * The kind set at construction picks the behaviour and the type owner must have; a mismatch throws
 * ClassCastException on the first apply.
 */
class MapClusterMapper(private val kind: Int, private val owner: Any) : d_2<Any?, Any?> {
    override fun apply(obj: Any?): Any? = when (kind) {
        0 -> i_2((owner as MapPresenter).rentalLogic.getStateSubject())
                .m(a_2.a())
        else -> {
            // The index from the source list is copied into the item, so its position there is
            // kept.
            val (i, it) = obj as IndexedValue<DisplayableCar>
            val repo = owner as CarListRepository
            // This stays null when the car has no location, so no item is built.
            var result: Any? = null
            // A discount of null or 0 puts no label on either pin. Otherwise the normal and
            // clicked pins get the same formatted discount text.
            repo.mapDrawableStore.let { mapDrawableStore ->
                repo.resourceProvider.let { resourceProvider ->
                    it.location?.let { location ->
                        CarClusterItem(
                                position = location,
                                modelId = it.modelId,
                                modelTypeId = it.modelTypeId,
                                type = MarkerType.Car(it.modelShortName, it.modelTypeId),
                                mapBitmap = mapDrawableStore.getPinStandardCar(it.modelId, if (it.discount == null || it.discount == 0) null else resourceProvider.getFormattedStringWithArg(R.string.discount_on_pin, it.discount.toString()), it.modelTypeId, it.superCarConditionId),
                                clickedMapBitmap = mapDrawableStore.getPinStandardCarClicked(it.modelId, if (it.discount == null || it.discount == 0) null else resourceProvider.getFormattedStringWithArg(R.string.discount_on_pin, it.discount.toString()), it.modelTypeId, it.superCarConditionId),
                                null,
                                null,
                                index = i)
                    }.also { result = it }
                }
            }
            // A car without a location yields o_2.a instead of being wrapped by j_2.k.
            result?.let { j_2.k(it) } ?: o_2.a
        }
    }
}
