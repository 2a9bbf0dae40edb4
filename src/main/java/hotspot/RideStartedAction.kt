package hotspot

import pl.calnenex.carsharing.ui.main.MainMapEvent

/**
 * Success of cancelling the planned hot spot ride: the flag goes away and the map is told the hot
 * spot was cancelled, then clears it.
 */
class RideStartedAction(private val presenter: HotSpotPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.apply {
            hideIcon()
            sendMapEvent(MainMapEvent.HotSpotCancelled)
            sendMapEvent(MainMapEvent.ClearHotSpot)
        }
    }
}
