/*
 * Declares the maintenance presenter, typed to MaintenanceView, with no behavior beyond
 * ScreenPresenter.
 */
package app.maintenance2

import app.maintenance.ScreenPresenter

class MaintenancePresenter : ScreenPresenter<MaintenanceView, Any>()
