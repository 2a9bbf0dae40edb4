/*
 * When invoked, tells the map presenter's router that the map is ready; a null router does
 * nothing.
 */
package app.map

import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MapCallbackInvoker(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        ((fragment.mPresenter as MapPresenter).router as MapInteractor?)?.onMapReady()
    }
}
