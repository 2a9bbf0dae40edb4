/*
 * Passes a failure to the presenter's view as vehicle info, if a view is attached.
 */
package app.qrscan

import app.errormap.Failure

class VehicleSelectLambda(private val presenter: QrScanPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.showVehicleInfo(failure)
    }
}
