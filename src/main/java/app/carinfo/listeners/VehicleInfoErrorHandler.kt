package app.carinfo.listeners

import app.errormap.Failure
import pl.express.traficar.R

/**
 * A failed vehicle info load leaves the sheet as it was and tells the user the data could not be
 * loaded.
 */
class VehicleInfoErrorHandler(private val presenter: CarInfoPresenter) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.view?.run {
            hideProgress()
            showWarningRes(R.string.error_load_data)
        }
    }
}
