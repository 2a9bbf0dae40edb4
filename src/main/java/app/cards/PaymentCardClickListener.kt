/*
 * The click behaviour is picked by kind: 0 treats target as a PaymentFragment and asks its router,
 * as a CardPaymentView, to show the add-card screen; any other value treats target as a
 * PaymentCardView.
 */
package app.cards

import pl.calnenex.carsharing.util.views.PaymentCardView

class PaymentCardClickListener(private val target: Any, private val kind: Int) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val fragment = target as PaymentFragment
                val presenter = fragment.presenter as PaymentCardsPresenter
                val routerLegacy = presenter.router as CardPaymentView?
                if (routerLegacy != null) {
                    routerLegacy.showAddCard()
                }
            }
            else -> {
                val cardView = target as PaymentCardView
                // The edit callback is optional, so nothing happens when none is set; it always
                // receives null.
                cardView.onEditCardClickListener?.invoke(null)
            }
        }
    }
}
