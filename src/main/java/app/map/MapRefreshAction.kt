/*
 * Runs one of two actions, picked by kind. Kind 0 records a help-window analytics event and then
 * posts HelpEvent to the presenter's view. Any other kind marks the owning MapStateHolder
 * inactive.
 */
package app.map

import app.callbacks.HelpEvent
import app.state.MapStateHolder
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MapRefreshAction(private val kind: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val presenter = (owner as MapFragment).mPresenter as MapPresenter
                presenter.analyticsManager.trackWindowHelp()
                // Nothing is posted when the view is null, but the analytics event above is still
                // tracked.
                presenter.view?.postEvent(HelpEvent)
            }
            else -> (owner as MapStateHolder).active = false
        }
    }
}
