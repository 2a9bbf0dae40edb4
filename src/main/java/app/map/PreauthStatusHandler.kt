/*
 * Checks a preauthorisation status response. Only NOT_PAID makes the view offer a retry with the
 * response's retryPaymentUrl, and other statuses do nothing.
 */
package app.map

import pl.calnenex.carsharing.data.api.payments.PreauthStatus
import pl.calnenex.carsharing.data.api.payments.PreauthStatusResponse

class PreauthStatusHandler(
    private val presenter: MapPresenter,
) : (PreauthStatusResponse) -> Unit {
    override fun invoke(response: PreauthStatusResponse) {
        if (response.status == PreauthStatus.NOT_PAID) {
            presenter.view?.showRetryPayment(response.retryPaymentUrl)
        }
    }

}
