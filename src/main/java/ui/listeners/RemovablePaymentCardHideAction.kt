/*
 * Clears the card view's revealed state when invoked as a no-argument callback.
 */
package ui.listeners

import pl.calnenex.carsharing.util.views.RemovablePaymentCardView

internal class RemovablePaymentCardHideAction(private val cardView: RemovablePaymentCardView) : () -> Unit {
    override fun invoke() {
        cardView.revealed = false
    }
}
