/*
 * Rx Action that calls finishFlow on a DialogHost reached through its target, with the route
 * chosen by mode.
 */
package app.browser

import app.maintenance.DialogHost
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogicImpl
import io.reactivex.rxjava3.functions.Action

class BrowserCallbackTask(private val target: Any, private val mode: Int) : Action {

    override fun run() {
        // Mode 0 skips silently when the presenter's view is not a DialogHost. Any other mode
        // throws ClassCastException if the target is not a DialogHost.
        when (mode) {
            0 -> ((target as BrowserPresenter).view as? DialogHost)?.finishFlow()
            else -> (target as DialogHost).finishFlow()
        }
    }
}
