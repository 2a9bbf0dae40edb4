/*
 * Keeps the presenter's stored promo code equal to the input text on each change, for validation
 * to read later.
 */
package ui.regulations

import pl.calnenex.carsharing.util.views.InputView

class PromoCodeListener(private val fragment: RegulationsVerificationFragment) : InputView.InputListener {
    override fun onInputChanged(newValue: String) {
        (fragment.presenter as RegulationsVerificationPresenter).run { regulations.promoCode = newValue }
    }
}
