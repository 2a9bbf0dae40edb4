/*
 * Reports a remove click as UiState.ErrorState with the holder's position; a null callback makes
 * it a no-op.
 */
package paymentcards

import app.zendavex.ListEvent
import app.zendavex.UiState
import pl.calnenex.carsharing.data.api.registration.Card

class RemoveCardClickHandler(
    private val callback: ((ListEvent, Int) -> Unit)?,
    private val holder: CardListAdapter.CardViewHolder
) : Function1<Card, Unit> {

    override fun invoke(p1: Card) {
        // The position is taken at click time rather than at bind time.
        callback?.invoke(UiState.ErrorState, holder.bindingAdapterPosition)
    }
}
