/*
 * Maps one input to an Observable in one of two ways, picked by kind. Kind 0 treats owner as a
 * MapPresenter, ignores the input, and returns its rental state subject with repeats dropped,
 * delivered on the Android main thread. Any other kind turns an indexed car into a single cluster
 * item, using the owning CarListRepository's drawable store and resource provider for the pin
 * icons.
 */
package app.map

import app.carlist.CarListRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import kotlin.collections.IndexedValue
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.common.MarkerType
import pl.calnenex.carsharing.data.common.maps.CarClusterItem
import pl.express.traficar.R

class MapClusterMapper(private val kind: Int, private val owner: Any) : Function<Any, Any> {
    override fun apply(obj: Any): Any = when (kind) {
        // distinctUntilChanged drops consecutive equal states, so subscribers only see actual
        // state changes.
        0 -> (owner as MapPresenter).rentalLogic.getStateSubject().distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
        else -> {
            // The input must be an IndexedValue of DisplayableCar; the index becomes the item's
            // pos, so the item stays tied to the car's place in the source list.
            val (i, it) = obj as IndexedValue<DisplayableCar>
            val repo = owner as CarListRepository
            // Stays null when the car has no location, which picks the empty branch below.
            var result: Any? = null
            // A discount of null or 0 gives the pins no label. Any other value, e.g. 15, is
            // formatted as "15" into the discount_on_pin string. The normal and clicked icons are
            // built the same way.
            repo.mapDrawableStore.let { mapDrawableStore ->
                repo.resourceProvider.let { resourceProvider ->
                    it.location?.let { location ->
                        CarClusterItem(
                                location = location,
                                carModelId = it.modelId,
                                carModelTypeId = it.modelTypeId,
                                markerType = MarkerType.Car(it.modelShortName, it.modelTypeId),
                                carIcon = mapDrawableStore.getPinStandardCar(it.modelId, if (it.discount == null || it.discount == 0) null else resourceProvider.getFormattedStringWithArg(R.string.discount_on_pin, it.discount.toString()), it.modelTypeId, it.superCarConditionId),
                                carClickedIcon = mapDrawableStore.getPinStandardCarClicked(it.modelId, if (it.discount == null || it.discount == 0) null else resourceProvider.getFormattedStringWithArg(R.string.discount_on_pin, it.discount.toString()), it.modelTypeId, it.superCarConditionId),
                                null,
                                null,
                                pos = i)
                    }.also { result = it }
                }
            }
            // A car without a location yields ObservableEmpty.INSTANCE instead of being wrapped by Observable.just.
            result?.let { Observable.just(it) } ?: ObservableEmpty.INSTANCE
        }
    }
}
