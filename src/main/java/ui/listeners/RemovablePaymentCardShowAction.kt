/*
 * Marks the card view as revealed when invoked as a no-argument callback.
 */
package ui.listeners

import pl.calnenex.carsharing.util.views.RemovablePaymentCardView

internal class RemovablePaymentCardShowAction(private val cardView: RemovablePaymentCardView) : () -> Unit {
    override fun invoke() {
        cardView.revealed = true
    }
}
