/*
 * Injectable presenter that holds a ResourceProvider and adds no members beyond
 * LegacyBasePresenter with untyped view and router.
 */
package app.driverprofile

import app.resources.ResourceProvider
import app.maintenance.LegacyBasePresenter
import javax.inject.Inject

class DriverProfilePresenter @Inject constructor(val resourceProvider: ResourceProvider) : LegacyBasePresenter<Any, Any>() {
}
