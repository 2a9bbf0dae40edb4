package app.proinfo

import app.maintenance.LegacyBasePresenter

/**
 * ProInfoFragment sets its view and router and calls start and stop.
 */
class ProInfoPresenter :
    LegacyBasePresenter<ScanView, Any>() {

    /**
     * Loads nothing: the fragment fills the screen from its arguments.
     */
    fun start() {}

    /**
     * Drops pending calls when the screen stops.
     */
    fun stop() = disposeAll()
}
