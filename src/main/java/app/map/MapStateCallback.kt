/*
 * Passes a string-keyed Boolean map to the map presenter's onPermissionsResult with the second
 * argument true.
 */
package app.map

import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MapStateCallback(private val mapFragment: MapFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        mapFragment.mPresenter.onPermissionsResult(p1 as Map<String, Boolean>, true)
    }
}
