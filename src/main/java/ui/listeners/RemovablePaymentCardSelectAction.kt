/*
 * Passes the chosen card, which may be null, on to the card view's edit listener if one is set.
 */
package ui.listeners

import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.util.views.RemovablePaymentCardView

internal class RemovablePaymentCardSelectAction(private val cardView: RemovablePaymentCardView) : (Card?) -> Unit {
    override fun invoke(card: Card?) {
        cardView.editCardListener?.invoke(card)
    }
}
