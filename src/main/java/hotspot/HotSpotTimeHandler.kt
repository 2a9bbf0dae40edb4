/*
 * Failure callback that clears rideActive and falls back to the planning view, using the stored
 * hot spot time.
 */
package hotspot

import app.errormap.Failure

class HotSpotTimeHandler(private val presenter: HotSpotPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.rideActive = false
        presenter.showHotSpotPlanning(presenter.hotSpotData?.time)
    }
}
