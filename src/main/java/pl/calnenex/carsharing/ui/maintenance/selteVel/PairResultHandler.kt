package pl.calnenex.carsharing.ui.maintenance.selteVel

/**
 * The pair argument is ignored; any result finishes the flow, then shows permission denied.
 */
class PairResultHandler(private val activity: MaintenanceActivity) : (Pair<*, *>) -> Unit {
    override fun invoke(value: Pair<*, *>) {
        // Throws ClassCastException if ui() returns anything other than a MaintenancePresenter.
        val presenter = activity.ui() as MaintenancePresenter
        presenter.view?.finishFlow()
        presenter.view?.showPermissionDenied()
    }
}
