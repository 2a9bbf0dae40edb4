/*
 * Runs the promo-code check when the keyboard's done action fires. It resets the fragment state,
 * drops focus from the input, and sends the code stored by PromoCodeListener for validation.
 * PromoCodeResponseHandler handles the reply.
 */
package ui.regulations

import app.handlers.NavigationPresenter
import io.reactivex.rxjava3.kotlin.addTo as addToDisposables
import app.ui.binding.CoordinatorFormBinding2

class PromoCodeValidateAction(private val fragment: RegulationsVerificationFragment, private val binding: CoordinatorFormBinding2) : () -> Unit {

    override fun invoke() {
        fragment.resetState()
        binding.inputView.clearFocus()
        (fragment.presenter as RegulationsVerificationPresenter).run {
            val promoCode = regulations.promoCode
            // A null or empty code sends no request and leaves the submit button as it was.
            if (!promoCode.isNullOrEmpty()) {
                // Submit stays disabled while the request runs. PromoCodeResponseHandler
                // re-enables it if the assent is given.
                view?.setSubmitEnabled(false)
                // The request subscription is added to the presenter's disposables.
                paymentsRequest.validatePromoCode(
                        promoCode,
                        view,
                        PromoCodeResponseHandler(this, promoCode),
                        NavigationPresenter(this, 1)
                ).addToDisposables(disposables)
            }
        }
    }
}
