/*
 * Draws the received path with the fixed zoomType and then hides loading. With no view attached,
 * neither step happens.
 */
package app.map

import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.maps.LatLng

class ZoomedListHandler(
    private val presenter: MapPresenter,
    private val zoomType: ZoomType
) : (List<LatLng>) -> Unit {

    override fun invoke(payoff: List<LatLng>) {
        presenter.view?.also {
            it.showPath(payoff, zoomType)
            it.hideLoading()
        }
    }

}
