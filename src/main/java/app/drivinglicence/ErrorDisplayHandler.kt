package app.drivinglicence

import app.maintenance.ScreenPresenter
import app.errormap.Failure
import pl.express.traficar.R
import rallerix.RalleRixPresenter

/**
 * Type 0 needs a DrivingLicensePresenter owner and any other type a RalleRixPresenter,
 * or the cast throws. The Failure itself is ignored.
 */
class ErrorDisplayHandler(
    private val owner: ScreenPresenter<*, *>,
    private val type: Int
) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        when (type) {
            0 -> {
                with(owner as DrivingLicensePresenter) {
                    view?.showInfoRes(R.string.error_something_went_wrong) } }
            else -> {
                with(owner as RalleRixPresenter) {
                    view?.showInfoRes(R.string.error_load_data) } }
        }
    }
}
