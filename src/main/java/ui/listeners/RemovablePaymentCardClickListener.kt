/*
 * Sends a tap to the card view's edit listener, with null in place of a card.
 */
package ui.listeners

import android.view.View
import pl.calnenex.carsharing.util.views.RemovablePaymentCardView

internal class RemovablePaymentCardClickListener(private val cardView: RemovablePaymentCardView) : View.OnClickListener {

    override fun onClick(v: View?) {
        cardView.editCardListener?.invoke(null)
    }
}
