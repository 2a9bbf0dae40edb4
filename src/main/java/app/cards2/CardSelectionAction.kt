/*
 * Forwards the card's id to the select callback, but only when the card is not already main.
 */
package app.cards2

import pl.calnenex.carsharing.data.common.CardInfo

class CardSelectionAction(
    val isMain: Boolean,
    val onSelect: (id: Int?) -> Unit,
    val card: CardInfo
) : () -> Unit {
    override fun invoke() {
        if (!isMain) {
            onSelect(card.id)
        }
    }
}
