/*
 * Ignores the pair it receives and makes the activity presenter's view finish its flow and show
 * permission denied.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

class PairResultHandler(private val activity: MaintenanceActivity) : (Pair<*, *>) -> Unit {
    override fun invoke(value: Pair<*, *>) {
        val presenter = activity.presenter
        presenter.view?.finishFlow()
        presenter.view?.showPermissionDenied()
    }
}
