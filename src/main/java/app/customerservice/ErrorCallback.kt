/*
 * Handles a failed call, with kind choosing the case. Kind 0 treats the argument as a Failure and
 * shows a generic error on a RequestHelpPresenter's view. Any other kind treats it as a
 * DriverLocation and shows its address on a DriverAddressPresenter's view.
 */
package app.customerservice

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.maintenance.DriverLocation
import pl.express.traficar.R
import ui.maintenance.DriverAddressPresenter

class ErrorCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Failure
                (target as RequestHelpPresenter).view?.showInfoRes(R.string.error_something_went_wrong)
            }
            else -> {
                val location = p1 as DriverLocation
                (target as DriverAddressPresenter).view?.showAddress(location.address)
            }
        }
    }
}
