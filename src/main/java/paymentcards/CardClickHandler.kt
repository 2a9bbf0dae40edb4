/*
 * Reports a card click as UiState.EmptyState with the holder's position; a null callback makes it
 * a no-op.
 */
package paymentcards

import app.zendavex.ListEvent
import app.zendavex.UiState
import pl.calnenex.carsharing.data.api.registration.Card

class CardClickHandler(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: CardListAdapter.CardViewHolder
) : (Card?) -> Unit {

    override fun invoke(p1: Card?) {
        // The position is read when the click happens, so a moved row reports its current index.
        callback?.invoke(UiState.EmptyState, holder.bindingAdapterPosition)
    }
}
