/*
 * The click behaviour is picked by kind: 0 treats target as a PaymentFragment, and any other value
 * treats it as an OtpView.
 */
package app.cards

import pl.calnenex.carsharing.util.views.OtpView

class DispatchClickListener(private val target: Any, private val kind: Int) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val fragment = target as PaymentFragment
                val presenter = fragment.presenter as PaymentCardsPresenter
                val routerLegacy = presenter.router as CardPaymentView?
                if (routerLegacy != null) {
                    // The presenter's currentCardId is passed as the error message text.
                    routerLegacy.showError(presenter.currentCardId)
                }
            }
            else -> {
                val otpView = target as OtpView
                val text = otpView.text
                // The cursor moves to the end of the text, for example to 3 for "123", or to 0
                // when the text is null, before the click is forwarded.
                otpView.setSelection(if (text != null) text.length else 0)
                otpView.clickListener?.onClick(view)
            }
        }
    }
}
