/*
 * Shows a fixed info message on the owner's view when a Failure arrives. The message depends only
 * on the type set at construction, not on the error.
 */
package app.drivinglicence

import app.maintenance.ScreenPresenter
import app.errormap.Failure
import pl.express.traficar.R
import rallerix.VehicleReservationPresenter

class ErrorDisplayHandler(
    private val owner: ScreenPresenter<*, *>,
    private val type: Int
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        // Type 0 expects a DrivingLicensePresenter owner and any other type expects a
        // VehicleReservationPresenter; a wrong pairing throws ClassCastException.
        when (type) {
            0 -> {
                with(owner as DrivingLicensePresenter) {
                    view?.showInfoRes(R.string.error_something_went_wrong) } }
            else -> {
                with(owner as VehicleReservationPresenter) {
                    view?.showInfoRes(R.string.error_load_data) } }
        }
    }
}
