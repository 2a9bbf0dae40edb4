/*
 * Backs VehicleListAdapter.items. It starts empty, and after every assignment it sends the old and
 * new lists to dispatchDiff, matching rows by VehicleIdEquality.
 */
package app.zendavex

import pl.calnenex.carsharing.data.main.VehicleItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItemsProperty(private val adapter: VehicleListAdapter) :
    ObservableProperty<List<VehicleItem>>(emptyList()) {

    override fun afterChange(property: KProperty<*>, oldValue: List<VehicleItem>, newValue: List<VehicleItem>) =
        adapter.dispatchDiff(oldValue, newValue, VehicleIdEquality)
}
