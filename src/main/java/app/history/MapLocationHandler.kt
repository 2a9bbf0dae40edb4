/*
 * Reacts only to MapState.Hidden. It then loads the route for the presenter's reservation through
 * reservationLogic, delivers it via RouteHandler, and adds the subscription to the presenter's
 * disposables.
 */
package app.history

import pl.calnenex.carsharing.util.map.MapState
import io.reactivex.rxjava3.kotlin.addTo

class MapLocationHandler(val fragment: HistoryDetailsFragment) : (MapState) -> Unit {

    override fun invoke(mapState: MapState) {
        if (mapState == MapState.Hidden) {
            val presenter = fragment.mPresenter

            val reservationId = presenter.reservation?.rmsReservationId

            presenter.reservationLogic.loadRoute(
                reservationId,
                presenter.view,
                RouteHandler(presenter = presenter)
            ).addTo(presenter.disposables)
        }
    }
}
