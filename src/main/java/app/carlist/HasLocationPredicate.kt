package app.carlist

import kotlin.collections.IndexedValue
import pl.calnenex.carsharing.data.api.car.DisplayableCar

object HasLocationPredicate: pa.e_2<IndexedValue<DisplayableCar>> {

    /**
     * Passes only cars that have both a location and a model id.
     */
    override fun test(t: IndexedValue<DisplayableCar>): Boolean {
        return t.value.location != null && t.value.modelId != null
    }
}
