/*
 * Routes a card tap to the select callback when the card is selectable, and otherwise to the edit
 * callback. Both callbacks receive null.
 */
package ui.listeners

import android.view.View
import pl.calnenex.carsharing.util.views.PaymentCardView

class PaymentCardClickListener(private val cardView: PaymentCardView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (cardView.selectable) {
            cardView.onCardClickListener?.invoke(null)
        } else {
            cardView.onEditCardClickListener?.invoke(null)
        }
    }

}
