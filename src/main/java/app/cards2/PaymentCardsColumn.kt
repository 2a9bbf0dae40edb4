/*
 * Builds the contents of the payment card list: a user header, then one row per entry in the
 * state's card list, then a closing card section. Each row gets its own position, while the
 * section gets the constructor's fixed cardIndex.
 */
package app.cards2

import androidx.compose.foundation.lazy.LazyListScope
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState

internal class PaymentCardsColumn(
    private val state: SwitchProfilePaymentState,
    private val enabled: Boolean,
    private val viewModel: ((id: Int?) -> Unit)?,
    private val cardIndex: Int,
    private val listener: ScheduleOrPaymentsClick?
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            UserHeaderItem(
                showUserName = enabled,
                state = state
            )
        }

        val cardInfoList = state.cardInfoList
        // Row keys come from IndexedCardIdSelector over this same list, and the contentType lambda
        // returns null for every row, so all card rows share one content type.
        lazyListScope.items(
            count = cardInfoList.size,
            key = IndexedCardIdSelector(CardInfoIdSelector(), cardInfoList),
            contentType = { index -> null }
        ) { index ->
            CardItemsItem(
                cardInfoList = cardInfoList,
                viewModel = viewModel,
                cardIndex = index
            )
        }

        lazyListScope.item {
            CardListSection(
                state = state,
                listener = listener,
                cardIndex = cardIndex
            )
        }
    }
}
