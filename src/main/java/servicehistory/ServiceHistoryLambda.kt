/*
 * A single callback class that serves two callers and picks its branch by arity. It either stores
 * loaded service history on a ServiceHistoryPresenter and shows it, or handles a failure for a
 * PhoneVerificationPresenter by cancelling its resend timer, hiding progress and showing a generic
 * error.
 */
package servicehistory

import app.errormap.Failure
import app.phoneverification.PhoneVerificationPresenter
import pl.calnenex.carsharing.data.main.ServiceHistoryData
import pl.express.traficar.R

// arity 0: service history loaded; any other value: phone verification failure
class ServiceHistoryLambda(@JvmField val obj: Any, @JvmField val arity: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (arity) {
            0 -> {
                val serviceHistoryData = p1 as ServiceHistoryData
                val presenter = obj as ServiceHistoryPresenter
                // Caching the data here lets a later initViews show it without reloading.
                presenter.serviceHistory = serviceHistoryData
                presenter.view?.showHistory(serviceHistoryData)
            }
            else -> {
                p1 as Failure
                val presenter = obj as PhoneVerificationPresenter
                presenter.resendTimer?.cancel()
                presenter.view?.hideProgress()
                presenter.view?.showError(
                    presenter.resourceProvider.getString(R.string.error_something_went_wrong),
                )
            }
        }
    }
}
