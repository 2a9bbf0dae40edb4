/*
 * Keeps indexed cars that have both a location and a model id; the index itself is not checked.
 */
package app.carlist

import kotlin.collections.IndexedValue
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import io.reactivex.rxjava3.functions.Predicate

object HasLocationPredicate: Predicate<IndexedValue<DisplayableCar>> {

    override fun test(t: IndexedValue<DisplayableCar>): Boolean {
        return t.value.location != null && t.value.modelId != null
    }
}
