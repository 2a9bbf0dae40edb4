package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** [Reload] redraws the map; [Refresh] redraws the reservation state over it. */
sealed class MapRefreshEvent : UserEvent() {
    object Reload : MapRefreshEvent()
    object Refresh : MapRefreshEvent()
}
