package app.handlers

import app.errormap.Failure
import pl.express.traficar.R
import ui.regulations.RegulationsVerificationPresenter

/**
 * Failure handler dispatched by [kind]. Kind 1: the promo code check of a
 * RegulationsVerificationPresenter failed, so the code is reported as invalid and submitting is
 * allowed again as far as the assent allows. Another owner fails the cast.
 */
class NavigationPresenter(private val owner: Any, private val kind: Int) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        when (kind) {
            1 -> with(owner as RegulationsVerificationPresenter) {
                view?.showPromoCodeError(resourceProvider.getString(R.string.pv_promocode_error))
                view?.setSubmitEnabled(regulations.assentAgreement)
            }
        }
    }
}
