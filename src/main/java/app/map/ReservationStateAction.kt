/*
 * Action that reacts to the current rental app state by either closing the panel or starting the
 * hot spot flow, and records the matching analytics event in each case.
 */
package app.map

import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import io.reactivex.rxjava3.kotlin.addTo
import app.hotspot.startHotSpotFlow

class ReservationStateAction(private val mapFragment: MapFragment) : () -> Unit {
    override fun invoke() {
        mapFragment.mPresenter.run {
            val state = rentalLogic.getAppState()
            // The first two app states only close the panel, the others start the hot spot flow.
            when (state.ordinal) {
                // Matching on ordinal depends on ReservationAppState's declaration order, so
                // reordering that enum changes which states close the panel.
                0, 1 -> {
                    view?.postEvent(MainAction.Closed)
                    analyticsManager.trackPanelClosed()
                }
                else -> {
                    // The flow's disposable is added to the presenter's disposables, and the two
                    // handlers receive this presenter.
                    hotSpotLogic.startHotSpotFlow(view, HotSpotPairHandler(this),
                            ClearFlagHandler(this)).addTo(disposables)
                    analyticsManager.trackHotSpotStarted()
                }
            }
        }
    }
}
