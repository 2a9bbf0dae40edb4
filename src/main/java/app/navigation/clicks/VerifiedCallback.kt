/*
 * Passes one result to one of two presenters, chosen by the kind given at construction. Kind 0
 * treats the result as an AccountVerification and asks a NavigationPresenter to show verification
 * status. Any other kind treats it as a Failure and shows the driver_fetch_cars_error warning on
 * the owner's view, if it has one.
 */
package app.navigation.clicks

import app.seltevel.CarMaintenanceView as ErrorView
import app.seltevel.CarMaintenancePresenter as DriversPresenter
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.account.AccountVerification
import pl.express.traficar.R

class VerifiedCallback(owner: Any, kind: Int) : Function1<Any, Unit> {
    private val kind      = kind
    private val owner     = owner

    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when result or owner does not match the
                // kind, so callers must pair them.
                result as AccountVerification
                val presenter = owner as NavigationPresenter
                presenter.showVerificationStatus()
            }
            else -> {
                result as Failure
                val view: ErrorView? = (owner as DriversPresenter).view
                view?.showWarningRes(R.string.driver_fetch_cars_error)
            }
        }
    }
}
