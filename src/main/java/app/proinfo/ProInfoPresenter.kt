package app.proinfo

import app.maintenance.LegacyBasePresenter

/**
 * Adds no members; ProInfoFragment sets its view and router and calls start and stop.
 */
class ProInfoPresenter :
    LegacyBasePresenter<ScanView, Any>()
