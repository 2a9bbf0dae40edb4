/*
 * Links radarLogic's three-argument listener to a search. invoke reads latitude, longitude and
 * zoom level as numbers, starts searchRadarsNear with the presenter's view, and adds the result to
 * the presenter's disposables.
 */
package radar2

import app.solveto.DeferredAction
import rx.RxUtils

class RadarRangeCallback(
    private val presenter: RadarPresenter,
) : (Any, Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        presenter.apply {
            RxUtils.addTo(
                radarLogic.searchRadarsNear(
                    latitude = (p1 as Number).toDouble(),
                    longitude = (p2 as Number).toDouble(),
                    zoomLevel = (p3 as Number).toInt(),
                    dialog = view,
                    action = DeferredAction(this, 1),
                ),
                disposables,
            )
        }
    }
}
