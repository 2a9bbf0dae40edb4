package ui.regulations

import pl.calnenex.carsharing.data.api.payments.VoucherResponse
import pl.express.traficar.R

class PromoCodeResponseHandler(val presenter: RegulationsVerificationPresenter, private val promoCode: String) : (VoucherResponse) -> Unit {
    /**
     * The code captured when the request was sent is tracked, whatever the result.
     */
    override fun invoke(response: VoucherResponse) {
        presenter.run {
            analyticsManager.trackPromoCode(promoCode)
            if (response.success) {
                view?.showPromoCodeLabel(response.description)
            } else {
                view?.showPromoCodeError(resourceProvider.getString(R.string.pv_promocode_error))
            }
            // Runs after both outcomes and undoes the disable made before the request, as far as
            // the assent allows.
            view?.setSubmitEnabled(regulations.assentAgreement)
        }
    }
}
